// Stand-in for Forge's RecipeMatcher (host not served here; see README, stubs/).
package net.minecraftforge.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RecipeMatcher {
    // Pairs every input with a distinct test it passes (augmenting paths): ret[input] = test index,
    // or null when the sizes differ or no such pairing exists.
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int n = inputs.size();
        if (n != tests.size()) return null;
        int[] owner = new int[n];
        Arrays.fill(owner, -1);
        for (int i = 0; i < n; i++) {
            if (!augment(i, inputs, tests, owner, new boolean[n])) return null;
        }
        int[] ret = new int[n];
        for (int t = 0; t < n; t++) ret[owner[t]] = t;
        return ret;
    }

    private static <T> boolean augment(int i, List<T> inputs, List<? extends Predicate<T>> tests, int[] owner, boolean[] seen) {
        for (int t = 0; t < owner.length; t++) {
            if (seen[t] || !tests.get(t).test(inputs.get(i))) continue;
            seen[t] = true;
            if (owner[t] < 0 || augment(owner[t], inputs, tests, owner, seen)) {
                owner[t] = i;
                return true;
            }
        }
        return false;
    }
}
