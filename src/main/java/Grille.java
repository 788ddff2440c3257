/*
 * Builds a grid panel whose first row holds the mouse-coordinate label and column numbers, and
 * whose other rows each start with a row number followed by one Case per matrix cell. The window
 * shares the case array, and rafraichirCase redraws one cell from the caller's matrix.
 */
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** Grille d'éléments graphiques. */
class Grille extends JPanel
{
	private int [][] plateau;
	private Case[][] cases;
	
	public Grille(int[][] plateau, FenetreGraphique fenetre, JLabel coordonneeSouris)
	{
		// Initialisation du plateau de jeu
		this.plateau = plateau;
		int nbLignes = plateau.length;
		// Width comes from row 0, so an empty matrix throws here.
		int nbColonnes = plateau[0].length;
		
		cases = new Case[nbLignes][nbColonnes];
		// The window receives the still-empty array, which the loops below fill.
		fenetre.setCases(cases);
		
		// Paramétrage de l'aspect du tableau
		setLayout(new GridLayout(nbLignes+1, nbColonnes+1, Configuration.ESPACEMENT_ENTRE_COLONNES, Configuration.ESPACEMENT_ENTRE_LIGNES));
		
		// Initiatisation du panel
		add(coordonneeSouris);
		
		for(int c=0; c < nbColonnes; c++)
		{
			JLabel labelNumeroColonne = new JLabel
			(
				Integer.toString(c),
				SwingConstants.CENTER
			);
			add(labelNumeroColonne);
		}
		
		// GridLayout places components row by row in add order, so each row label must precede its
		// cases.
		for(int l=0; l < nbLignes; l++)
		{
			JLabel labelNumeroLigne = new JLabel
			(
				Integer.toString(l),
				SwingConstants.CENTER
			);
			
			add(labelNumeroLigne);
			
			for(int c=0; c < nbColonnes; c++)
			{
				Case uneCase = new Case(plateau[l][c], l, c, fenetre, coordonneeSouris);
				cases[l][c] = uneCase;
				add(uneCase);
			}
		}
		
		setPreferredSize(new Dimension
		(
			// Dimension de la grille
			(Configuration.IMAGE_TAILLE+Configuration.ESPACEMENT_ENTRE_COLONNES)*(nbColonnes+1), 
			(Configuration.IMAGE_TAILLE+Configuration.ESPACEMENT_ENTRE_LIGNES)*(nbLignes+1)
		));
	}
	
	public void rafraichirCase(int ligne, int colonne)
	{
		cases[ligne][colonne].selectionImage(plateau[ligne][colonne]);
		cases[ligne][colonne].repaint();
	}
}
