/*
 * Prints one labeled int field from each nested kind class of Res, one line per kind, reading each
 * static field at the moment it is printed.
 */
import app.res.Res;

/** Reads a few resource ids of different kinds by kind and name and prints them. */
public class ResExample {
    public static void main(String[] args) {
        System.out.println("Res.Attr.a = " + Res.Attr.a);
        System.out.println("Res.Dimen.a0 = " + Res.Dimen.a0);
        // ifItem is the name used where the naming order reaches if, which Java reserves as a
        // keyword.
        System.out.println("Res.Drawable.ifItem = " + Res.Drawable.ifItem);
        System.out.println("Res.Layout.li = " + Res.Layout.li);
        System.out.println("Res.Raw.a = " + Res.Raw.a);
        System.out.println("Res.Xml.a = " + Res.Xml.a);
        System.out.println("Res.Color.N4 = " + Res.Color.N4);
        // Res.Integer is reached through Res, so it does not shadow java.lang.Integer here.
        System.out.println("Res.Integer.c = " + Res.Integer.c);
    }
}
