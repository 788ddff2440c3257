import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * One grid cell of the window. It draws the image for its code and reports clicks to the window.
 */
class Case extends JPanel {

    /**
     * Loaded once for all cells, and used for any code that is missing from the legend.
     */
    private static final Image IMAGE_INCONNUE = new ImageIcon (Configuration.IMAGE_INCONNUE).getImage();
    // "image actuelle" image qui indique ce qu'il y a dans l'élément. image à afficher/symbole associé à la valeur du tableau de jeu
    private Image actuelle;

    public Case(int codeCase, int indexLigne, int indexColonne, FenetreGraphique fenetre, JLabel coordonneeSouris) {

        // Taille de départ toujours necessaire en cas de composants graphiques.
        setSize (Configuration.IMAGE_TAILLE, Configuration.IMAGE_TAILLE);

        // Identification de l'image avec chaque référence à un nombre donné.
        selectionImage (codeCase);

        // The indexes are captured when the cell is created. When listening is off, the label is
        // cleared and the last recorded click stays unchanged.
        addMouseListener (new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                // Test existence interaction de la souris avec la fenêtre.
                if (fenetre.ecouteSourisEstActive() == true) {

                    fenetre.setDernierIndexLigneClicSouris (indexLigne);
                    fenetre.setDernierIndexColonneClicSouris (indexColonne);
                    coordonneeSouris.setText ("(" + indexLigne + ", " + indexColonne + ")");

                }
                else {
                    coordonneeSouris.setText ("");
                }

            }

        });

    }

    // Identification de l'image avec chaque référence à un nombre donné.
    public void selectionImage(int codeCase) {

        if (Initialisation.legendeMatriceFenetre.containsKey (codeCase) == true)
            actuelle = Initialisation.legendeMatriceFenetre.get (codeCase);
        else
            actuelle = IMAGE_INCONNUE;

    }

    public void faireContour (Couleur couleur, int epaisseur) {

        // Associer à chaque nom de nôtre couleur une couleur de java.awt.
        Color c = null;

        switch (couleur) {

            case ROUGE:
                c = Color.RED;
                break;

            case VERT:
                c = Color.GREEN;
                break;

            case JAUNE:
                c = Color.YELLOW;
                break;

            case BLEU:
                c = Color.BLUE;
                break;

            case VIOLET:
                c = Color.MAGENTA;
                break;

            case CYAN:
                c = Color.CYAN;
                break;

            case ORANGE:
                c = Color.ORANGE;
                break;

            case ROSE:
                c = Color.PINK;
                break;

            case BLANC:
                c = Color.white;
                break;

            // NOIR shares the default branch, so any colour without a case also draws in black.
            case NOIR:

            default:
                c = Color.BLACK;
                break;

        }

        // A negative thickness is clamped to 0.
        if (epaisseur <= 0)
            epaisseur = 0;

        setBorder (new LineBorder (c, epaisseur));
    }

    public void defaireContour() {

        setBorder (null);

    }

    @Override
    protected void paintComponent (Graphics g) {
        // Painting the background first keeps old pixels from showing. The image is then scaled to
        // an IMAGE_TAILLE square.
        super.paintComponent (g);

        // Dès que l'image existe alors l'afficher.
        if (actuelle != null) {
            g.drawImage (actuelle, 0, 0, Configuration.IMAGE_TAILLE, Configuration.IMAGE_TAILLE, this);
        }

    }

}
