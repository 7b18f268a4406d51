package library.structure.groupe.messages;

import java.util.regex.Pattern;

import library.structure.groupe.AbstractGroup;
import library.structure.groupe.Group;
import library.structure.segment.MSH;

/**
 * Base des messages : un groupe qui est aussi un <code>Message</code>.
 * Chaque message dérivé déclare ses structures puis route lui-même les
 * segments du texte brut dans son constructeur.
 */
public abstract class AbstractMessage extends AbstractGroup implements Message {

    /**
     * Constructeur
     * @param parent le groupe parent
     * @param segments le message brut découpé en segments ; le message
     * dérivé les route après avoir fait ses déclarations
     */
    protected AbstractMessage(Group parent, String[] segments) {
        super(parent);
    }

    /**
     * Prend les délimiteurs du message, le caractère qui suit "MSH" puis
     * chaque caractère du champ MSH-2, et ajoute le segment MSH, qui lit ses
     * composants avec eux. MSH doit être déclaré.
     *
     * @param segment le texte du segment MSH
     */
    protected void addMSH(String segment) {
        String separateur = segment.substring(3, 4);
        String msh2 = segment.split(Pattern.quote(separateur))[1];
        setDelimiteurs((separateur + msh2).toCharArray());
        add(new MSH(getParent(), segment));
    }
}
