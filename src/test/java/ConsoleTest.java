import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

// Le Scanner de Console est créé une seule fois sur System.in : l'entrée est posée avant le chargement de la classe.
public class ConsoleTest {

    @Test
    public void saisiesEtSaisieErronee() {
        System.setIn (new ByteArrayInputStream ("12\n2\ntrue\nBonjour\nabc\n7\n".getBytes ()));
        PrintStream sortieErreur = System.err;
        ByteArrayOutputStream erreurs = new ByteArrayOutputStream ();
        // Autoflush makes each warning reach the buffer without an explicit flush.
        System.setErr (new PrintStream (erreurs, true));
        try {
            assertEquals (12, Console.saisirEntier ());
            assertEquals (2.0, Console.saisirReel (), 0);
            assertTrue (Console.saisirBooleen ());
            assertEquals ("Bonjour", Console.saisirChaine ());
            assertEquals (0, Console.saisirEntier ());    // "abc" : avertissement et 0...
            assertEquals (7, Console.saisirEntier ());    // ...puis la saisie suivante est lue.
        }
        finally {
            System.setErr (sortieErreur);
        }
        // Only one warning is expected, so the valid inputs must print nothing to System.err.
        assertEquals ("Warning Console, lireEntier impossible.", erreurs.toString ().trim ());
    }

}
