/*
 * Runs ExampleHost once and checks its output lines, by index for the opening lines and by leading
 * text for the rest.
 */
package com.w.cryptidcove;

import static org.junit.jupiter.api.Assertions.*;

import com.w.cryptidcove.example.ExampleHost;
import java.util.List;
import org.junit.jupiter.api.Test;

class JobsTest {
    /**
     * Static, so every test reads the same single run, which finishes during class initialization
     * before any test method.
     */
    static final List<String> OUT = ExampleHost.run();

    private static String line(String start) {
        // orElseThrow fails the test when no line starts with the given text.
        return OUT.stream().filter(l -> l.startsWith(start)).findFirst().orElseThrow();
    }

    @Test
    void startRegistersTheKeyMappingsAndPayloads() {
        assertEquals("Key mappings 6, payloads 5", OUT.get(0));
    }

    @Test
    void beadNameAndTooltipComeFromItsDataWithTheCostClamped() {
        assertTrue(OUT.get(1).endsWith("§lSlime §b[尺寸 §l3§b] §a(额度 §6§l10§a)"));
        // Index 2 holds the first tooltip line; this is the second.
        assertEquals("Bead: §7 召唤额度：§e§l10 §7/ 最大 10", OUT.get(3));
    }

    @Test
    void villagerDataFallsBackToNoProfessionAndLevelOne() {
        assertTrue(line("Farmer").endsWith("VillagerProfession[name=none], getLevel=1]"));
    }

    @Test
    void beadHangsWaterloggedOnTheWallAndIsKeptByItsBlock() {
        assertTrue(line("Set in water").matches("Set in water on a wall: \\[WALL, NORTH, true], left in hand 1, loaded .*Slime.*"));
    }

    @Test
    void woodWandMarkAddsItsBonusUntilItRunsOutAndRedirectsSummons() {
        assertEquals("Wand mark: hit for 4 15.5, again once it ran out 11.5, summon targets it true", line("Wand mark"));
    }

    @Test
    void riddenClickMakesTheMountAttackOnce() {
        assertTrue(line("Riding").endsWith("ahead 5.0"));
    }

    @Test
    void keysOpenTheStaffSlotsAndSendTheirPacketsOnlyWithTheirItem() {
        assertTrue(line("C twice").endsWith("Slime §b[尺寸 §l3§b] §a(额度 §6§l10§a)"));
        // substring(15) removes the "X, V, X, J, J: " prefix; five presses give four messages
        // because the second X press happens with only the command wand held.
        assertEquals(List.of("§c法杖 PvP 模式：开启", "§e指挥魔杖模式：§a开启", "§d骑乘技能：§b骑乘飞行", "§d骑乘技能：§c骑乘攻击"),
                OUT.stream().filter(l -> l.startsWith("X, V")).map(l -> l.substring(15)).toList());
    }

    @Test
    void rideCameraZoomsOutByTheMount() {
        assertEquals("Camera: 10.4", line("Camera"));
    }
}
