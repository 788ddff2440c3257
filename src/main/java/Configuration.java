/** Paramètres de la fenêtre graphique et de la légende. */
public class Configuration
{
	// Fenêtre graphique
	
	/** Titre de la fenêtre. */
	public static final String TITRE = "Propagation d'un feu de forêt";
	
	/** Position de la fenêtre à l'écran, en pixels. */
	public static final int DECALAGE_GAUCHE = 20;
	/**
	 * Vertical counterpart of DECALAGE_GAUCHE, measured from the top of the screen.
	 */
	public static final int DECALAGE_HAUT = 20;
	
	/** Largeur de la zone du message à droite, en pixels. */
	public static final int LARGEUR_INFORMATION_DROITE = 340;
	
	/** Hauteur de la zone du message en bas, en pixels. */
	public static final int HAUTEUR_INFORMATION_BAS = 40;
	
	/** Marges ajoutées à la taille de la fenêtre (bords et barre de titre), en pixels. */
	public static final int AJUSTEMENT_LARGEUR = 20;
	public static final int AJUSTEMENT_HAUTEUR = 40;
	
	// Grille
	
	/** Côté d'une case, en pixels. */
	public static final int IMAGE_TAILLE = 48;
	
	/** Espacement entre les cases, en pixels. */
	public static final int ESPACEMENT_ENTRE_COLONNES = 2;
	/**
	 * Row spacing is kept apart from column spacing, so each direction can be changed on its own.
	 */
	public static final int ESPACEMENT_ENTRE_LIGNES = 2;
	
	/** Image d'une case dont la valeur est absente de la légende. */
	public static final String IMAGE_INCONNUE = "images/inconnue.png";
	
	// Légende
	
	/** Fichier CSV de la légende : lettre, entier, image. */
	public static final String LEGENDE_FICHIER_CSV = "legende.csv";
	
	/** Séparateur des champs de la légende. */
	public static final String LEGENDE_SEPARATEUR = ";";
}
