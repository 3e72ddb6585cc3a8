/* Stand-in for the Bukkit API: only the members that GGCItemControl or the stand-in server use. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * Only these ids exist here, so getMaterial and ItemStack.getType give null for listed-out ids
 * that Bukkit's full enum would map.
 */
public enum Material {
    AIR(0), ENCHANTMENT_TABLE(116), BREWING_STAND(117), ANVIL(145),
    IRON_SPADE(256), IRON_PICKAXE(257), IRON_AXE(258), BOW(261), IRON_SWORD(267),
    WOOD_SWORD(268), WOOD_SPADE(269), WOOD_PICKAXE(270), WOOD_AXE(271),
    STONE_SWORD(272), STONE_SPADE(273), STONE_PICKAXE(274), STONE_AXE(275),
    DIAMOND_SWORD(276), DIAMOND_SPADE(277), DIAMOND_PICKAXE(278), DIAMOND_AXE(279),
    GOLD_SWORD(283), GOLD_SPADE(284), GOLD_PICKAXE(285), GOLD_AXE(286),
    WOOD_HOE(290), STONE_HOE(291), IRON_HOE(292), DIAMOND_HOE(293), GOLD_HOE(294), WHEAT(296),
    LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
    CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
    IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
    DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
    GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317),
    WATER_BUCKET(326), LAVA_BUCKET(327), SADDLE(329), FISHING_ROD(346);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();
    private final int id;

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }
}
