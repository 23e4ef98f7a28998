/*
 * Checks the id fields of Res by reflection. It pins a few fixed values and checks that each
 * kind's values lie above every value of the kind before it in KINDS. It also checks that values
 * rise by one along the names order and that every field is public, static and not final. The
 * names helper rebuilds that order by itself, so a field's value can be compared with its position
 * in the list.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ResTest {

    /**
     * The order here matters, because the range test requires each kind's ids to lie above those
     * of the kind listed before it.
     */
    private static final Class<?>[] KINDS = {
        Res.Attr.class, Res.Dimen.class, Res.Drawable.class, Res.Layout.class,
        Res.Raw.class, Res.Xml.class, Res.Color.class, Res.Integer.class
    };

    private static final String LETTERS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** The first n names of the naming order, with ifItem in place of the reserved word if. */
    private static List<String> names(int n) {
        List<String> names = new ArrayList<>();
        String suffixes = "0123456789" + LETTERS.substring(0, 26);
        // Pass s = -1 yields the 52 bare letters, and each later pass appends suffix s, digits
        // first and then lowercase letters, so a0 is name 52 and if (i = 8, s = 15) is 52 + 52*15
        // + 8 = 840. Suffixes run out after s = 35, so n above 52*37 = 1924 makes substring throw.
        for (int s = -1; names.size() < n; s++) {
            for (int i = 0; i < LETTERS.length() && names.size() < n; i++) {
                String name = LETTERS.charAt(i) + (s < 0 ? "" : suffixes.substring(s, s + 1));
                names.add(name.equals("if") ? "ifItem" : name);
            }
        }
        return names;
    }

    private static int value(Class<?> kind, String name) throws ReflectiveOperationException {
        // getField finds only public fields, and getInt(null) works because the field is static.
        return kind.getField(name).getInt(null);
    }

    @Test
    public void readsIdsByKindAndName() {
        assertEquals(2131231109, Res.Drawable.a0);
        // This agrees with the names order: ifItem minus a0 is 788, the distance from index 52 to
        // index 840.
        assertEquals(2131231897, Res.Drawable.ifItem);
        assertEquals(2131427946, Res.Layout.aa);
        assertEquals(2131689948, Res.Color.N4);
        assertEquals(2131165668, Res.Dimen.a0);
        assertEquals(2131755178, Res.Integer.c);
    }

    @Test
    public void rangesRiseInDeclaredOrderAndNeverOverlap() throws ReflectiveOperationException {
        // This is a long one below Integer.MIN_VALUE, so the first kind passes whatever its
        // smallest value is.
        long previousMax = java.lang.Integer.MIN_VALUE - 1L;
        for (Class<?> kind : KINDS) {
            int min = java.lang.Integer.MAX_VALUE;
            int max = java.lang.Integer.MIN_VALUE;
            for (Field field : kind.getDeclaredFields()) {
                min = Math.min(min, field.getInt(null));
                max = Math.max(max, field.getInt(null));
            }
            // Only the minimum is compared with the previous kind, so values inside one kind need
            // no particular order for this test.
            assertTrue(kind.getSimpleName() + " starts above the kind before it", min > previousMax);
            previousMax = max;
        }
    }

    @Test
    public void valuesFollowTheNamingOrder() throws ReflectiveOperationException {
        Class<?>[] evenKinds = {Res.Drawable.class, Res.Layout.class, Res.Color.class};
        int[] counts = {1000, 1000, 300};
        for (int k = 0; k < evenKinds.length; k++) {
            List<String> names = names(counts[k]);
            int a = value(evenKinds[k], "a");
            for (int i = 0; i < names.size(); i++) {
                assertEquals(names.get(i), a + i, value(evenKinds[k], names.get(i)));
            }
            // The field count also rules out extra fields outside the names order, since every
            // listed name was already matched.
            assertEquals(counts[k], evenKinds[k].getDeclaredFields().length);
        }

        List<String> dimens = names(310);
        // Dimen is consecutive only from d (index 3) through Q4 (index 302), and the asserts below
        // pin the gaps around that run.
        int d = dimens.indexOf("d");
        for (int i = d; i <= dimens.indexOf("Q4"); i++) {
            assertEquals(dimens.get(i), Res.Dimen.d + i - d, value(Res.Dimen.class, dimens.get(i)));
        }
        assertEquals(9, Res.Dimen.b - Res.Dimen.a);
        assertEquals(43, Res.Dimen.d - Res.Dimen.c);
        assertEquals(10, Res.Dimen.R4 - Res.Dimen.Q4);
        assertEquals(15, Res.Dimen.T4 - Res.Dimen.S4);
        assertEquals(36, Res.Dimen.W4 - Res.Dimen.V4);
    }

    @Test
    public void everyFieldIsPublicStaticAndNotFinal() {
        for (Class<?> kind : KINDS) {
            for (Field field : kind.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Because the fields are not final, they are not compile-time constants, so other
                // classes read them at run time rather than inlining their values.
                assertTrue(kind.getSimpleName() + "." + field.getName(),
                        Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                                && !Modifier.isFinal(modifiers));
            }
        }
    }
}
