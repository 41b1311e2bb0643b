/*
 * Reads the mixin config named by `MixinAgent.CONFIG` from the classpath and builds each listed
 * mixin's full class name by prefixing the config's "package" value. It checks that this set
 * matches what `MixinAgent.audit()` reports.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.TreeSet;

import host.MixinAgent;
import org.junit.jupiter.api.Test;

class MixinAuditTest {
    // Every mixin the config lists is applied to its target.
    @Test
    void everyMixinApplies() throws Exception {
        var config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/" + MixinAgent.CONFIG))).getAsJsonObject();
        // A `TreeSet` makes the comparison ignore listing order and collapse duplicate entries.
        var listed = new TreeSet<String>();
        config.getAsJsonArray("mixins").forEach(m -> listed.add(config.get("package").getAsString() + "." + m.getAsString()));
        // Pinning the count at 26 makes an added or dropped config entry fail here.
        assertEquals(26, listed.size());
        assertEquals(listed, MixinAgent.audit());
    }
}
