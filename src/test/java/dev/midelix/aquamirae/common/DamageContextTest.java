/*
 * Checks that DamageContext adds every flat bonus to the base before applying the product of all
 * multipliers: (10 + 1 + 1) * 2 * 1.5 = 36, whatever the order of the add and multiply calls.
 */
package dev.midelix.aquamirae.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.midelix.aquamirae.common.hook.DamageContext;

import org.junit.jupiter.api.Test;

class DamageContextTest {

    @Test
    void flatBonusesApplyBeforeMultipliersWhateverTheOrder() {
        assertEquals(18f, new DamageContext(10).multiply(1.5f).add(2).result());
        assertEquals(18f, new DamageContext(10).add(2).multiply(1.5f).result());
        assertEquals(36f, new DamageContext(10).add(1).multiply(2).add(1).multiply(1.5f).result());
        assertEquals(10f, new DamageContext(10).result());
    }
}
