/*
 * Reads user input from standard input through one shared Scanner and clears the terminal. The
 * number and boolean readers return 0 or false when the input does not parse, so callers cannot
 * tell bad input from a real zero or false.
 */
import java.util.Scanner;

public class Console {

    private Console() {}    // empêche l'instanciation

    private static Scanner scanner = new Scanner (System.in);

    public static int saisirEntier() {
        int entier = 0;
        try {
            entier = scanner.nextInt();
            // Consumes the rest of the line after the number, so a later saisirChaine does not
            // return that leftover empty remainder.
            scanner.nextLine();
        }
        catch (Exception e) {
            System.err.println("Warning Console, lireEntier impossible.");
            // The hasNextLine check avoids another exception when input has run out; the default
            // value is then returned.
            if (scanner.hasNextLine ()) scanner.nextLine ();   // abandonner la saisie erronée

        }
        return entier;
    }

    public static double saisirReel() {
        double reel = 0;
        try {
            reel = scanner.nextDouble ();
            scanner.nextLine();
        }
        catch (Exception e) {
            System.err.println("Warning Console, lireReel impossible.");
            if (scanner.hasNextLine ()) scanner.nextLine ();   // abandonner la saisie erronée
        }
        return reel;
    }

    public static boolean saisirBooleen() {
        boolean bool = false;
        try {
            bool = scanner.nextBoolean ();
            scanner.nextLine();
        }
        catch (Exception e) {
            System.err.println("Warning Console, lireBooleen impossible.");
            if (scanner.hasNextLine ()) scanner.nextLine ();   // abandonner la saisie erronée
        }
        return bool;
    }

    public static String saisirChaine() {
        return scanner.nextLine ();
    }

    public static void appuyerSurEntrer() {
        saisirChaine ();
    }

    public static void effacerContenu() {
        System.out.println ();
        // ANSI escape codes that move the cursor home and clear the screen, on terminals that
        // support them.
        System.out.print ("\033[H\033[2J");
    }

}
