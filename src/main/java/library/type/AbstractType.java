package library.type;

import library.structure.groupe.messages.Message;

/**
 * Base des types : chacun connaît le message qui le contient, dont il lit
 * les délimiteurs.
 */
public abstract class AbstractType implements Type {

    private final Message message;

    protected AbstractType(final Message message) {
        this.message = message;
    }

    /**
     * @return le message contenant cette valeur
     */
    public Message getMessage() {
        return this.message;
    }
}
