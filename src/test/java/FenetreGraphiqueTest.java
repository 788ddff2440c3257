import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

import org.junit.BeforeClass;
import org.junit.Test;

// La fenêtre est unique par JVM : surefire lance une JVM par classe de test.
public class FenetreGraphiqueTest {

    private static Grille grille;
    /**
     * This is taken from row 0 of the map, so caseEn assumes every row has the same length.
     */
    private static int nbColonnes;

    @BeforeClass
    public static void ouvrirFenetre() throws Exception {
        // MouseEvent est initialisée avant la fenêtre : initialisée ici pendant que le fil X11 en crée, les deux fils se bloquent.
        Class.forName ("java.awt.event.MouseEvent");
        int[][] carte = Outils.chargerCarte ("carte01.txt");
        FenetreGraphique.initialiserFenetre (carte);
        nbColonnes = carte[0].length;
        // The grid is the first component of the only frame open in this JVM.
        grille = (Grille) ((FenetreGraphique) Frame.getFrames ()[0]).getContentPane ().getComponent (0);
    }

    // La grille tient l'étiquette du clic, les numéros de colonne, puis chaque ligne précédée de son numéro.
    private static JComponent caseEn(int ligne, int colonne) {
        // Each row takes nbColonnes + 1 components. With the 10 columns of carte01, case (2, 3) is
        // at (2 + 1) * 11 + 3 + 1 = 37.
        return (JComponent) grille.getComponent ((ligne + 1) * (nbColonnes + 1) + colonne + 1);
    }

    private static void cliquer(Component uneCase) {
        // This sends one MOUSE_CLICKED event at (5, 5) straight to the case, without going through
        // the event queue.
        uneCase.dispatchEvent (new MouseEvent (uneCase, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
    }

    // baseJour2 : cadre posé puis retiré ; le clic n'est relevé qu'une fois l'écoute activée.
    @Test
    public void baseJour2EncadreEtReleveLeClic() {
        FenetreGraphique.encadrerElement (1, 1, Couleur.BLEU, 3);
        LineBorder cadre = (LineBorder) caseEn (1, 1).getBorder ();
        assertEquals (Color.BLUE, cadre.getLineColor ());
        assertEquals (3, cadre.getThickness ());
        FenetreGraphique.supprimerCadreElement (1, 1);
        assertNull (caseEn (1, 1).getBorder ());

        cliquer (caseEn (2, 3));
        // -1 means no click has been recorded.
        assertEquals (-1, FenetreGraphique.dernierIndexLigneClicSouris ());
        assertEquals (-1, FenetreGraphique.dernierIndexColonneClicSouris ());

        FenetreGraphique.activerClicSouris (true);
        cliquer (caseEn (2, 3));
        assertEquals (2, FenetreGraphique.dernierIndexLigneClicSouris ());
        assertEquals (3, FenetreGraphique.dernierIndexColonneClicSouris ());
        assertEquals ("(2, 3)", ((JLabel) grille.getComponent (0)).getText ());
    }

    // Un index ou une épaisseur non valide avertit, et le programme continue.
    @Test
    public void indexOuEpaisseurNonValideAvertit() {
        PrintStream sortieErreur = System.err;
        ByteArrayOutputStream erreurs = new ByteArrayOutputStream ();
        System.setErr (new PrintStream (erreurs, true));
        try {
            // A thickness of 0 is rejected, so case (2, 2) keeps no border.
            FenetreGraphique.encadrerElement (2, 2, Couleur.ROUGE, 0);
            FenetreGraphique.encadrerElement (99, 2, Couleur.ROUGE, 1);
            // Column 99 is out of range. The warning names rafraichirCase, not rafraichirElement.
            FenetreGraphique.rafraichirElement (2, 99);
        }
        finally {
            System.setErr (sortieErreur);
        }
        assertNull (caseEn (2, 2).getBorder ());
        assertTrue (erreurs.toString ().contains ("encadrerElement impossible. epaisseur <= 0."));
        assertTrue (erreurs.toString ().contains ("encadrerElement impossible. index non valide(s)."));
        assertTrue (erreurs.toString ().contains ("rafraichirCase impossible. index non valide(s)."));
    }

}
