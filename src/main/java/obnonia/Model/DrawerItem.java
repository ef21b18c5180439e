package obnonia.Model;

/**
 * One drawer entry: its name, text colour (hex) and a flag.
 */
public class DrawerItem {

    private final String name;
    private final String colour;
    private final boolean flag;

    public DrawerItem(String name, String colour, boolean flag) {
        this.name = name;
        this.colour = colour;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }
}
