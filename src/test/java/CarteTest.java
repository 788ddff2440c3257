/*
 * Checks the file helpers and how the program reacts to bad input: a map from carte01.txt is
 * edited, saved and reread, entierAleatoire is sampled for its bounds, and faulty files are fed to
 * a separate App process. That process runs in its own temporary folder, so the legend and carte03
 * it reads are the ones each test writes there, and only its error output is compared.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CarteTest {

    @Rule
    public TemporaryFolder dossier = new TemporaryFolder ();

    // baseJour1 : l'eau mise en [0][1] est enregistrée par la légende et la carte se relit telle quelle.
    @Test
    public void baseJour1EnregistreLaCarteModifiee() throws Exception {
        int[][] carte = Outils.chargerCarte ("carte01.txt");
        carte[0][1] = 10;
        String fichier = new File (dossier.getRoot (), "carteSavegarde.txt").getPath ();
        Outils.enregistrerCarte (carte, fichier);

        assertEquals ("RERRRRRRRR", Files.readAllLines (Paths.get (fichier)).get (1));
        int[][] relue = Outils.chargerCarte (fichier);
        assertArrayEquals (carte, relue);
        assertEquals (10, relue[0][1]);
    }

    @Test
    public void entierAleatoireCouvreSesBornes() {
        Set<Integer> tirages = new HashSet<> ();
        // With 300 draws, the chance that one of the three values never appears is about 3 ×
        // (2/3)^300, so a missing bound points to a real range error.
        for (int i = 0; i < 300; i++) {
            tirages.add (Outils.entierAleatoire (1, 3));
        }
        assertEquals (Set.of (1, 2, 3), tirages);
    }

    // Une carte ou une légende fautive arrête le programme avec son message d'erreur.
    @Test
    public void carteOuLegendeFautiveArreteLeProgramme() throws Exception {
        String legende = Files.readString (Paths.get ("legende.csv"));
        assertTrue (erreursDeApp (legende, "3 3\nRRR\nRZR\nRRR\n").contains ("Lettre 'Z' inconnue dans la légende."));
        // The E row has only two fields, lacking the image field.
        assertTrue (erreursDeApp ("lettre;entier;image\nE;10\n", "1 1\nE\n").contains ("Chaque ligne doit contenir 3 champs."));
    }

    // Lance "App correctionJour1" comme un utilisateur, depuis un dossier qui tient la légende et la carte03 données ;
    // rend sa sortie d'erreur.
    private String erreursDeApp(String legende, String carte) throws Exception {
        Path racine = dossier.newFolder ().toPath ();
        Files.writeString (racine.resolve ("legende.csv"), legende);
        Files.writeString (racine.resolve ("carte03.txt"), carte);
        File erreurs = racine.resolve ("erreurs.txt").toFile ();
        // The working directory is set to racine so the relative names legende.csv and carte03.txt
        // resolve to the files written above.
        Process app = new ProcessBuilder (Paths.get (System.getProperty ("java.home"), "bin", "java").toString (),
                "-Dfile.encoding=UTF-8", "-cp", new File ("target/classes").getAbsolutePath (), "App", "correctionJour1")
                .directory (racine.toFile ()).redirectError (erreurs).start ();
        boolean arrete = app.waitFor (30, TimeUnit.SECONDS);
        // The process is killed even after a timeout, so a hung run leaves no JVM behind when the
        // assertion fails.
        app.destroyForcibly ();
        assertTrue ("le programme doit s'arrêter", arrete);
        return Files.readString (erreurs.toPath ());
    }

}
