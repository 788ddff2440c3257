import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

// propagationFeu rafraîchit la fenêtre : elle est ouverte sur carte03, comme dans correctionJour1.
public class SimulationTest {

    private static int[][] carte;

    @BeforeClass
    public static void ouvrirFenetre() {
        carte = Outils.chargerCarte ("carte03.txt");
        FenetreGraphique.initialiserFenetre (carte);
    }

    // correctionJour1, sans ses pauses : le feu se propage tour après tour jusqu'à ce que tout ait brûlé.
    @Test
    public void correctionJour1BruleJusquALaFin() {
        // carte03 starts with 2 cases on fire.
        assertEquals (2, App.nombreCasesEnFeu (carte));
        int tours = 0;
        // The 100-turn cap ends the loop if the fire never stops.
        while (App.terminer (carte) == false && tours < 100) {
            App.propagationFeu (carte);
            tours++;
        }
        assertTrue (tours > 1 && tours < 100);
        assertEquals (0, App.nombreCasesEnFeu (carte));
        assertEquals (App.nombreCasesInflammables (carte), App.nombreCasesMortes (carte));
    }

    // Une forêt (seuil 3, puissance max 5) à côté d'une herbe en feu (puissance 1, max 3).
    @Test
    public void vieDUneCase() {
        // The last digit follows the fire power. It turns negative once the fire dies and counts
        // back down to 0.
        int[][] petite = {
            {20, 20, 20, 20},
            {20, 1331, 3540, 20},
            {20, 20, 20, 20}
        };
        int[] foret = new int[13];
        int[] puissanceTotale = new int[13];
        for (int tour = 0; tour < 13; tour++) {
            assertEquals (false, App.terminer (petite));
            App.propagationFeu (petite);
            foret[tour] = petite[1][2];
            puissanceTotale[tour] = App.puissanceFeuTotal (petite);
        }
        // Pas d'embrasement sous le seuil (1 puis 2), embrasement à 3, montée jusqu'à 5, puis extinction.
        assertArrayEquals (new int[] {3540, 3540, 3541, 3542, 3543, 3544, 3545, -3545, -3544, -3543, -3542, -3541, -3540}, foret);
        // On turn 2, the forest at power 1 plus the herb at power 3 gives a total of 4.
        assertArrayEquals (new int[] {2, 3, 4, 4, 4, 4, 5, 5, 4, 3, 2, 1, 0}, puissanceTotale);
        // The herb ends negative with its power back at 0.
        assertEquals (-1330, petite[1][1]);
        assertTrue (App.terminer (petite));
        assertTrue (App.informations (petite).contains ("nombre d'éléments en feu : 0 ("));
        assertTrue (App.informations (petite).contains ("nombre d'éléments morts : 2 ("));
    }

    // Sans feu, la simulation s'arrête aussitôt, sans case morte : "Il n'y a pas d'incendie.".
    @Test
    public void carteSansFeuTermineAussitot() {
        int[][] calme = {
            {20, 20, 20},
            {20, 1330, 20},
            {20, 20, 20}
        };
        // A map with no fire is already finished before any propagation.
        assertTrue (App.terminer (calme));
        assertEquals (0, App.nombreCasesMortes (calme));
    }

}
