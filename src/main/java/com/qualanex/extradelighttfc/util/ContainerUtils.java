/*
 * Keeps a package-private map from an item to a list of items, starting empty.
 */
package com.qualanex.extradelighttfc.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;

public class ContainerUtils {
    final static Map<Item, List<Item>> ENTRIES = new HashMap<>();

}
