package library.structure.segment;

import java.util.ArrayList;

import library.structure.Structure;
import library.structure.groupe.Group;
import library.structure.groupe.messages.Message;
import library.type.Type;

/**
 * Base des segments. Un segment dérivé déclare ses champs dans l'ordre,
 * numérotés à partir de 1, avec <code>add(Type, boolean, int, int)</code>,
 * puis met chaque valeur lue à la place de son champ avec
 * <code>add(Type, int)</code>.
 */
public abstract class AbstractSegment implements Structure {

	/**
	 * Le groupe parent du segment.
	 */
	private final Group parent;

	/**
	 * La valeur de chaque champ : l'indice i contient le champ i+1.
	 */
	private final ArrayList<Type> champs = new ArrayList<>();

	protected AbstractSegment(Group parent) {
		this.parent = parent;
	}

	@Override
	public Group getParent() {
		return parent;
	}

	/**
	 * @return le message du groupe parent
	 */
	@Override
	public Message getMessage() {
		return parent.getMessage();
	}

	/**
	 * Déclare le champ suivant avec sa valeur vide. L'obligation, le nombre
	 * de répétitions (0 sans limite) et la longueur décrivent le champ selon
	 * HL7 ; ils ne sont pas contrôlés.
	 */
	protected void add(Type type, boolean required, int repetitions, int length) {
		champs.add(type);
	}

	/**
	 * Met la valeur lue à la place du champ déclaré sous ce numéro.
	 */
	protected void add(Type type, int field) {
		champs.set(field - 1, type);
	}

	/**
	 * @param field le numéro du champ, à partir de 1
	 * @param rep la répétition ; seule la première (0) est conservée
	 * @return la valeur du champ, ou null pour une autre répétition
	 */
	public Type getField(int field, int rep) {
		if (rep != 0) {
			return null;
		}
		return champs.get(field - 1);
	}
}
