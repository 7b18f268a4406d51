package library.type.primitive;

import library.structure.groupe.messages.Message;

/**
 * Sequence ID: a non-negative integer, kept as text.
 */
public class SI extends AbstractPrimitive {

    public SI(final Message message) {
        super(message);
    }
}
