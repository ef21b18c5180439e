package obnonia.Model;

/**
 * Hex colours for Color.parseColor.
 */
public class Colour {
    public static String menuText = "#FFFFFF";
}
