package library.type.primitive;

import library.structure.groupe.messages.Message;

/**
 * Coded value for user-defined tables: the code comes from a table that each site defines.
 */
public class IS extends AbstractPrimitive {

    public IS(final Message message) {
        super(message);
    }

    /**
     * @param table the number of the table the code comes from; the code is
     * kept as it is read, not checked against the table
     */
    public IS(final Message message, final int table) {
        super(message);
    }
}
