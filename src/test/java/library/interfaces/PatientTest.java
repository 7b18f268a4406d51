/*
 * Checks that the Patient constructor rejects sex and class codes it does not know with a
 * RuntimeException whose message names the bad code. When both codes are bad the sex message is
 * the one thrown, so sex is checked before class.
 */
package library.interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PatientTest {

    @Test
    void rejectsUnknownSexAndClassCodes() {
        RuntimeException sex = assertThrows(RuntimeException.class, () -> new Patient(1, "A", "B", null, 'X', 'I'));
        RuntimeException classe = assertThrows(RuntimeException.class, () -> new Patient(1, "A", "B", null, 'F', 'X'));
        RuntimeException both = assertThrows(RuntimeException.class, () -> new Patient(1, "A", "B", null, 'X', 'X'));

        assertEquals("char sex non valide", sex.getMessage());
        assertEquals("char class non valide", classe.getMessage());
        assertEquals("char sex non valide", both.getMessage());
    }
}
