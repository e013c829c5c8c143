/*
 * Checks that StartupType.ValueOf maps the design-time codes 1 and 0 to AUTO and MANUAL and
 * refuses any other code.
 */
package com.synefen.runtime.domain.metas.entities.enums;

import com.synefen.saas.core.exceptions.SaasNoSupportException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class StartupTypeTests {
    @Test
    void designTimeCodeMapsToStartupTypeOrIsRefused() {
        assertEquals(StartupType.AUTO, StartupType.ValueOf(1));
        assertEquals(StartupType.MANUAL, StartupType.ValueOf(0));
        // 7 has no constant, so ValueOf must throw rather than fall back to a default.
        assertThrows(SaasNoSupportException.class, () -> StartupType.ValueOf(7));
    }
}
