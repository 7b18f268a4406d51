package library.type.primitive;

import library.structure.groupe.messages.Message;

/**
 * Numeric: the text is kept as it is read, without conversion.
 */
public class NM extends AbstractPrimitive {

    public NM(final Message message) {
        super(message);
    }
}
