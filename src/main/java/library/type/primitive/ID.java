package library.type.primitive;

import library.structure.groupe.messages.Message;

/**
 * Coded value for HL7 tables: the code comes from a table that HL7 defines.
 */
public class ID extends AbstractPrimitive {

    public ID(final Message message) {
        super(message);
    }

    /**
     * @param table the number of the table the code comes from; the code is
     * kept as it is read, not checked against the table
     */
    public ID(final Message message, final int table) {
        super(message);
    }

    public String getValue() {
        return toString();
    }
}
