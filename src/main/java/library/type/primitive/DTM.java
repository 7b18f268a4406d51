package library.type.primitive;

import library.structure.groupe.messages.Message;

/**
 * Date/Time: YYYY[MM[DD[HH[MM[SS[.S[S[S[S]]]]]]]]][+/-ZZZZ], kept as text; TS reads its parts.
 */
public class DTM extends AbstractPrimitive {

    public DTM(final Message message) {
        super(message);
    }
}
