// Stand-in for Minecraft's RecipeCategory (host not served here; see README, stubs/).
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building_blocks", "building"),
    MISC("misc", "misc");

    // Folder of the recipe's advancement, and the crafting book category the recipe writes.
    final String folder;
    final String book;

    RecipeCategory(String folder, String book) { this.folder = folder; this.book = book; }
}
