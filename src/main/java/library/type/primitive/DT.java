package library.type.primitive;

import library.structure.groupe.messages.Message;

/**
 * Date: YYYY[MM[DD]], kept as text.
 */
public class DT extends AbstractPrimitive {

    public DT(final Message message) {
        super(message);
    }
}
