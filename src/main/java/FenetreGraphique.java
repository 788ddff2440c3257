import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/** Manipulation de la fenêtre graphique.
  *
  * Voir la méthode 'initialiserFenetre' pour commencer.
  */
public class FenetreGraphique extends JFrame
{
	/** Fenêtre unique. */
	private static FenetreGraphique laFenetre = null;
	
	/** Initialisation de la fenêtre graphique.
	  * 
	  * Création d'une fenêtre avec 2 parties :
	  * <ul>
	  * <li>une zone à gauche comme carte du monde (voir 'rafraichirElement')
	  * <li>une zone à droite pour afficher un message
	  * fixe, ou texte évolutif selon la sélection dans la zone de gauche.
	  * </ul>
	  *
	  * Le nombre de lignes carte.length et la taille carte[ligne].length
	  * sont fixes après leur initialisation.
	  *
	  * @param carte matrice des élements de la carte.
	  *
	  * @exception Erreur si 'carte' est égal à null, le programme s'arrête.
	  *
	  * @exception Warning si la fenêtre est déjà existente (non nulle), un message d'erreur est alors émis
	  * quand une autre initialisation est appelée, la nouvelle fenêtre ne sera pas créée.
	  */
	public static void initialiserFenetre(int carte [][])
	{
		// Only the first call builds the window. A later call just warns, even when its 'carte' is
		// null.
		if(laFenetre == null)
		{
			// Null is rejected here because the constructor and 'Grille' read the matrix
			// dimensions.
			if(carte == null)
			{
				System.err.println("Erreur FenetreGraphique. initialiserFenetre impossible, matrice d'entiers null.");
				// System.exit ends the whole JVM, window included.
				System.exit(0);
			}
			
			// 'laFenetre' is assigned only once the constructor returns, so the window is already
			// visible while the static methods still see null.
			laFenetre = new FenetreGraphique(carte);
		}
		else
		{
			// Concatenating the array prints its identity string ("[[I@" followed by a hash), not
			// its contents.
			System.err.println("Warning FenetreGraphique déjà initialisée avec la carte d'adresse " + carte);
		}
	}
	
	/** Rafraîchissement d'une case à partir de la valeur de la carte.
	  *
	  * Attention, le programme s'arrête si la fenêtre n'a pas été créée.
	  *
	  * @param indexLigne numéro de la ligne.
	  * <ul> <li> 0 &leq; indexLigne &leq; carte.length-1 </ul>
	  * @param indexColonne numéro de la colonne.
	  * <ul> <li> 0 &leq; indexColonne &leq; carte[ligne].length-1 </ul>
	  *
	  * @exception Warning si les valeurs de 'indexLigne' et/ou 'indexColonne' ne sont pas valides,
	  * un message d'erreur est alors émis, sans résultat en sortie.
	  */
	public static void rafraichirElement(int indexLigne, int indexColonne)
	{
		// Any NullPointerException, including one raised inside the refresh itself, ends the
		// program with the "not initialised" message. A bad index only prints a warning and
		// execution goes on.
		try
		{
			// Grille reads the value from the same int[][] passed to 'initialiserFenetre', so the
			// caller changes that matrix first and then calls this method to redraw the cell.
			laFenetre._rafraichirCase(indexLigne, indexColonne);
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, rafraichirCase impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			System.err.println("Warning FenetreGraphique, rafraichirCase impossible. index non valide(s).");
			System.err.println(e.getMessage());
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, rafraichirCase impossible.");
			System.err.println(e.getMessage());
		}
	}
	
	/** Modification du message au [B]as de la fenêtre.
	  *
	  * L'appel de cette méthode réécrit complètement le texte existant.
	  *
	  * @param message texte du message [B]as de la fenêtre graphique.
	  */
	public static void modifierMessageBas(String message)
	{
		try
		{
			laFenetre._modifierMessageBas(message);
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, modifierMessageBas impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, modifierMessageBas impossible.");
			System.err.println(e.getMessage());
		}
	}
	
	/** Modification du message à [D]roite de la fenêtre.
	  *
	  * L'appel de cette méthode réécrit complètement le texte existant.
	  *
	  * @param message texte du message [D]roite de la fenêtre graphique.
	  */
	public static void modifierMessageDroite(String message)
	{
		try
		{
			laFenetre._modifierMessageDroite(message);
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, modifierMessageDroite impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, modifierMessageDroite impossible.");
			System.err.println(e.getMessage());
		}
	}
	
	/** Activation (ou non) de l'écoute de la souris sur la fenêtre graphique.
	  *
	  * Au lancement de la fenêtre graphique, l'écoute est désactivée.
	  *
	  * En activant l'écoute de la souris, les positions des derniers clics sont conservés afin que vos
	  * autres méthodes puissent y accéder (voir les méthodes 'dernierIndexLigneClicSouris'
	  * et 'dernierIndexColonneClicSouris').
	  *
	  * @param activation booléen pour la valeur de l'écoute de la souris, transmission 'true' ou 'false'.
	  */
	public static void activerClicSouris(boolean activation)
	{
		try
		{
			laFenetre._activerEcouteSouris(activation);
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, activerClicSouris impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, activerClicSouris impossible.");
			System.err.println(e.getMessage());
		}
	}
	
	/** Récupération du numéro de ligne dernièrement cliqué par la souris sur la fenêtre graphique.
	  *
	  * Il est primordial d'avoir activé l'écoute de la souris avant tout appel de cette méthode.
	  * Pour cela, voir la méthode 'activerClicSouris'.
	  *
	  * @return index de la ligne
	  * <ul>
	  * <li> valeur par défaut à -1
	  * <li> valeur positive pour le numéro de la ligne sélectionné par un clic de la souris.
	  * </ul>
	  */
	public static int dernierIndexLigneClicSouris()
	{
		// The index stays -1 until a cell click stores one, and any click on the frame outside the
		// cells puts it back to -1.
		int index = CLIC_SOURIS_INDEX_DEFAUT;
		
		try
		{
			// This field is written by mouse handlers on the Swing event thread.
			index = laFenetre._dernierIndexLigneClicSouris;
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, dernierIndexLigneClicSouris impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, dernierIndexLigneClicSouris impossible.");
			System.err.println(e.getMessage());
		}
		
		return index;
	}
	
	/** Récupération du numéro de colonne dernièrement cliqué par la souris sur la fenêtre graphique.
	  *
	  * Il est primordial d'avoir activé l'écoute de la souris avant tout appel de cette méthode.
	  * Pour cela, voir la méthode 'activerClicSouris'.
	  *
	  * @return index de la colonne
	  * <ul>
	  * <li> valeur par défaut à -1
	  * <li> valeur positive pour le numéro de la colonne sélectionné par un clic de la souris.
	  * </ul>
	  */
	public static int dernierIndexColonneClicSouris()
	{
		int index = CLIC_SOURIS_INDEX_DEFAUT;
		
		try
		{
			index = laFenetre._dernierIndexColonneClicSouris;
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, dernierIndexColonneClicSouris impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, dernierIndexColonneClicSouris impossible.");
			System.err.println(e.getMessage());
		}
		
		return index;
	}
	
	/** Encadrement de l'élement en couleur.
	  *
	  * Le choix de la couleur s'effectue à partir de la classe 'Couleur'.
	  *
	  * @param indexLigne numéro de la ligne.
	  * <ul> <li> 0 &leq; indexLigne &leq; carte.length-1 </ul>
	  * @param indexColonne numéro de la colonne.
	  * <ul> <li> 0 &leq; indexColonne &leq; carte[ligne].length-1 </ul>	
	  * @param couleur une des couleurs de la classe 'Couleur'.
	  * @param epaisseur épaisseur du cadre, exclusivement positif (epaisseur &gt; 0).
	  *
	  * @exception Warning si 'epaisseur' n'est pas supérieur à 0, il n'y a pas d'épaisseur à tracer.
	  * @exception Warning si les valeurs de 'indexLigne' et/ou 'indexColonne' ne sont pas valides,
	  * un message d'erreur est alors émis, sans résultat en sortie.
	  */
	public static void encadrerElement(int indexLigne, int indexColonne, Couleur couleur, int epaisseur)
	{
		// Thickness is checked before the window, so a non-positive thickness only warns, even
		// when no window exists.
		if(epaisseur <= 0)
		{
			System.err.println("Warning FenetreGraphique, encadrerElement impossible. epaisseur <= 0.");
		}
		else
		{
			try
			{
				laFenetre._encadrerElement(indexLigne, indexColonne, couleur, epaisseur);
			}
			catch(NullPointerException e)
			{
				System.err.println("Erreur FenetreGraphique, encadrerElement impossible. FenetreGraphique non initialisée");
				System.exit(0);
			}
			catch(ArrayIndexOutOfBoundsException e)
			{
				System.err.println("Warning FenetreGraphique. encadrerElement impossible. index non valide(s).");
				System.err.println(e.getMessage());
			}
			catch(Exception e)
			{
				System.err.println("Warning FenetreGraphique, encadrerElement impossible.");
				System.err.println(e.getMessage());
			}
		}
	}
	
	/** Suppression du cadre sur l'élément.
	  *
	  * @param indexLigne numéro de la ligne.
	  * <ul> <li> 0 &leq; indexLigne &leq; carte.length-1 </ul>
	  * @param indexColonne numéro de la colonne.
	  * <ul> <li> 0 &leq; indexColonne &leq; carte[ligne].length-1 </ul>
	  *
	  * @exception Warning si les valeurs de 'indexLigne' et/ou 'indexColonne' ne sont pas valides,
	  * un message d'erreur est alors émis, sans résultat en sortie.
	  */
	public static void supprimerCadreElement(int indexLigne, int indexColonne)
	{
		try
		{
			laFenetre._supprimerCadreElement(indexLigne, indexColonne);
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, supprimerCadreElement impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			System.err.println("Warning FenetreGraphique. supprimerCadreElement impossible. index non valide(s).");
			System.err.println(e.getMessage());
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, supprimerCadreElement impossible.");
			System.err.println(e.getMessage());
		}
	}
	
	/** Affichage d'un message dans une pop-up.
	  *
	  * @param message texte à afficher dans la boite popup.
	  */
	public static void messagePopUp(String message)
	{
		try
		{
			// The dialog is modal: the caller blocks until the user closes it.
			JOptionPane.showMessageDialog(laFenetre, message, "Information", JOptionPane.INFORMATION_MESSAGE);
		}
		catch(NullPointerException e)
		{
			System.err.println("Erreur FenetreGraphique, messagePopUp impossible. FenetreGraphique non initialisée");
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Warning FenetreGraphique, messagePopUp impossible.");
			System.err.println(e.getMessage());
		}
	}
	
	// Paramètres constants de la fenêtre
	/** Valeur par défaut d'un numéro de ligne/colonne non défini. */
	private static int CLIC_SOURIS_INDEX_DEFAUT = -1;
	
	// Liste des éléments de la fenêtre
	private int [][] carte;
	private Grille grille;
	private JLabel coordonneeSouris;
	private Case[][] cases;
	private JTextArea messageDroite;
	private JLabel messageBas;
	/**
	 * Set by 'activerClicSouris', false by default, and read through 'ecouteSourisEstActive'.
	 */
	private boolean ecouteSourisActive;
	private int _dernierIndexLigneClicSouris;
	private int _dernierIndexColonneClicSouris;
	
	/** Constructeur de la fenêtre. */
	private FenetreGraphique(int [][] carte)
	{
		// Paramétrage de la fenêtre
		super(Configuration.TITRE);
		setLocation(Configuration.DECALAGE_GAUCHE, Configuration.DECALAGE_HAUT);
		
		// Initialisation de la grille
		this.carte = carte;
		
		// Initialisation des messages
		coordonneeSouris = new JLabel("");
		// 'coordonneeSouris' must exist before the grid, which places it in its top-left corner.
		// The grid also calls 'setCases' on this window while it is still being built.
		grille = new Grille(this.carte, this, coordonneeSouris);
		
		JPanel panelDroite = new JPanel();
		// BorderLayout.EAST uses only the preferred width, so the height 0 is ignored and the
		// panel is stretched to the window height.
		panelDroite.setPreferredSize(new Dimension(Configuration.LARGEUR_INFORMATION_DROITE, 0));
		panelDroite.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		// The path is relative to the working directory at launch. A missing file gives an empty
		// label without an exception.
		JLabel eigsiLogo = new JLabel(new ImageIcon("images/EIGSI_logo.png"));
		eigsiLogo.setAlignmentX(CENTER_ALIGNMENT);
		
		messageDroite = new JTextArea();
		// The user cannot type here; only 'modifierMessageDroite' changes the text.
		messageDroite.setEditable(false);
		
		panelDroite.add(eigsiLogo);
		panelDroite.add(messageDroite);
		messageDroite.setAlignmentX(LEFT_ALIGNMENT);
		
		messageBas = new JLabel();
		// BorderLayout.SOUTH uses only the preferred height, so the width 0 is ignored and the
		// label spans the window.
		messageBas.setPreferredSize(new Dimension(0, Configuration.HAUTEUR_INFORMATION_BAS));
		
		// Mise en forme
		getContentPane().add(grille, BorderLayout.CENTER);
		getContentPane().add(panelDroite, BorderLayout.EAST);
		getContentPane().add(messageBas, BorderLayout.SOUTH);
		
		// The window size is the sum of the parts plus fixed margins. For example, a 306-pixel
		// grid, a 200-pixel right panel and an adjustment of 20 give a width of 526.
		setSize(grille.getPreferredSize().width + panelDroite.getPreferredSize().width + Configuration.AJUSTEMENT_LARGEUR,
				grille.getPreferredSize().height + messageBas.getPreferredSize().height + Configuration.AJUSTEMENT_HAUTEUR);
		setResizable(true);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// The window is shown before the indices below are set and before the listener is added.
		// Since 'laFenetre' is still null here, a static getter called from another thread at this
		// moment ends the program.
		setVisible(true);
		
		// Ecoute de la souris
		_dernierIndexLigneClicSouris = CLIC_SOURIS_INDEX_DEFAUT;
		_dernierIndexColonneClicSouris = CLIC_SOURIS_INDEX_DEFAUT;
		
		// Un clic hors des cases remet la sélection à la valeur par défaut
		addMouseListener
		(
			new MouseAdapter()
			{
				// This listener ignores 'ecouteSourisActive', so the reset to -1 happens whether
				// listening is on or off.
				@Override
				public void mouseClicked(MouseEvent e)
				{
					_dernierIndexLigneClicSouris = CLIC_SOURIS_INDEX_DEFAUT;
					_dernierIndexColonneClicSouris = CLIC_SOURIS_INDEX_DEFAUT;
					// Shows "(-1, -1)" in the grid's top-left label.
					coordonneeSouris.setText("(" + CLIC_SOURIS_INDEX_DEFAUT + ", " + CLIC_SOURIS_INDEX_DEFAUT + ")");
				}
			}
		);
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	/** Sauvegarde de la matrice dans 'this.cases' passée par référence. */
	public void setCases(Case[][] cases)
	{
		// The caller's array is kept, not a copy. 'Grille' fills it after this call, and the cells
		// appear here through the shared reference.
		this.cases = cases;
	}
	
	/** Cadre sur la case. */
	private void _encadrerElement(int indexLigne, int indexColonne, Couleur couleur, int epaisseur)
	{
		// An index outside 'cases' raises ArrayIndexOutOfBoundsException, which 'encadrerElement'
		// reports as a warning.
		cases[indexLigne][indexColonne].faireContour(couleur, epaisseur);
	}
	
	/** Enlever le cadre sur la case. */
	private void _supprimerCadreElement(int indexLigne, int indexColonne)
	{
		cases[indexLigne][indexColonne].defaireContour();
	}
	
	/** Modification de la case. */
	private void _rafraichirCase(int indexLigne, int indexColonne)
	{
		grille.rafraichirCase(indexLigne, indexColonne);
	}
	
	/** Modification du message à droite de la fenêtre. */
	private void _modifierMessageDroite(String message)
	{
		messageDroite.setText(message);
	}
	
	/** Modification du message en bas de la fenêtre. */
	private void _modifierMessageBas(String message)
	{
		// The two leading spaces keep the text off the window's left edge.
		messageBas.setText("  " + message);
	}
	
	/** Etat de l'écoute, est-elle active ? */
	public boolean ecouteSourisEstActive()
	{
		return ecouteSourisActive;
	}
	
	/** Modification de l'état de l'écoute. */
	private void _activerEcouteSouris(boolean activer)
	{
		ecouteSourisActive = activer;
	}
	
	/** Modification du numéro de la dernière ligne cliquée vers 'this._dernierIndexLigneClicSouris'. */
	public void setDernierIndexLigneClicSouris(int indexLigne)
	{
		_dernierIndexLigneClicSouris = indexLigne;
	}
	
	/** Modification du numéro de la dernière colonne cliquée vers 'this._dernierIndexColonneClicSouris'. */
	public void setDernierIndexColonneClicSouris(int indexColonne)
	{
		_dernierIndexColonneClicSouris = indexColonne;
	}
}
