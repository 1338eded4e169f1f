package net.dorrato;

/**
 * Main mod class for Just Tweaks.
 */
public class DorraTo {
    public static final String MOD_ID = "dorrato";
    public static final String MOD_NAME = "Just Tweaks";

    private static DorraTo instance;

    public static DorraTo getInstance() {
        return instance;
    }

    /**
     * Each construction replaces the static instance. getInstance returns null until a constructor
     * has run.
     */
    public DorraTo() {
        instance = this;
    }

    /**
     * Called during mod initialization.
     */
    public void initialize() {
    }
}
