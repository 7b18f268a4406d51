/*
 * String primitive whose only member is a constructor passing the message to AbstractPrimitive.
 */
package library.type.primitive;

import library.structure.groupe.messages.Message;

/**
 * String Data.
 */
public class ST extends AbstractPrimitive {

    public ST(final Message message) {
        super(message);
    }
}
