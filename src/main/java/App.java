public class App {

    /**
     * Place values of the four decimal digits of a cell code, read through chiffre: thousands give
     * the ignition threshold, hundreds the maximum fire power, tens the cell type, units the
     * current fire power.
     */
    static final int SEUIL_INFLAMMABLE = 1_000;
    static final int PUISSANCE_MAX = 100;
    static final int TYPE_CASE = 10;
    static final int PUISSANCE_ACTUELLE = 1;


    /**
     * With no argument, or an argument that matches neither name, baseJour1 runs.
     */
    public static void main(String[] args) throws Exception {

        // Sans argument, la partie baseJour1 ; sinon la partie nommée.
        if (args.length > 0 && args[0].equals ("baseJour2"))
            baseJour2();
        else if (args.length > 0 && args[0].equals ("correctionJour1"))
            correctionJour1();
        else
            baseJour1();

    }

    static void baseJour1() {
        int[][] carte;

        carte = Outils.chargerCarte ("carte01.txt");

        afficherEnConsole (carte);

        FenetreGraphique.initialiserFenetre (carte);

        /* 1/--- Exemples de modification dans la fentre graphique ---/1 */

        System.out.println ("Appuyer sur Entrer pour suite");
        Console.appuyerSurEntrer ();

        int eau = 10;
        // Changing the matrix does not update the window, so the refresh on the next step redraws
        // that one cell from the new value.
        carte[0][1] = eau;          // modification en mémoire

        FenetreGraphique.rafraichirElement (0,1);   // modification à l'écran

        FenetreGraphique.modifierMessageDroite ("La valeur en position [0][1] a été mise à jour.");

        System.out.println ("Saisir le message du bas");
        String msg = Console.saisirChaine ();
        FenetreGraphique.modifierMessageBas (msg);
        Console.effacerContenu ();

        System.out.println ("Enregistrement effectué dans un nouveau fichier txt.");
        Outils.enregistrerCarte (carte, "carteSavegarde.txt");

        FenetreGraphique.messagePopUp ("fin");

    }

    static void baseJour2() {
        int[][] carte;

        carte = Outils.chargerCarte ("carte01.txt");
        afficherEnConsole (carte);

        FenetreGraphique.initialiserFenetre (carte);

        /* /--- Exemples de mise en valeur d'une case ---/ */

        FenetreGraphique.encadrerElement (1,  1, Couleur.BLEU, 3);

        System.out.println ("Appuyer sur Entrer pour suite");
        Console.appuyerSurEntrer ();

        FenetreGraphique.supprimerCadreElement (1,  1);

        /* /--- Exemples d'activation du clic de la souris ---/ */

        // Mettre à vrai le paramètre pour activer ("true" pour la méthode est synonyme d'autorisation de cliquer).
        FenetreGraphique.activerClicSouris (true);

        // Ce qu'il se passe dans la fenêtre ici.
        System.out.println ("Cliquer, puis appuyer sur Entrer pour suite");
        Console.appuyerSurEntrer ();

        // Récupérer les dernières coordonnées où il y a eu cliquage...
        int lig = FenetreGraphique.dernierIndexLigneClicSouris ();
        // Both indexes are checked against -1 before use, since that value is treated as "no click
        // recorded".
        int col = FenetreGraphique.dernierIndexColonneClicSouris ();
        // ...si il y a eu cliquage.
        if (lig != -1 && col != -1) {
            FenetreGraphique.encadrerElement (lig,  col, Couleur.ROUGE, 1);
        }

        System.out.println ("Fin");

    }

    /**
     * Runs the fire simulation on carte03.txt, one tour per second, until terminer says to stop.
     */
    static void correctionJour1() {
        String nomCarte = "carte03.txt";
        int[][] carte = Outils.chargerCarte (nomCarte);

        /* --- Affichage de départ --- */

        afficherEnConsole (carte);      // Dans la console...

        FenetreGraphique.initialiserFenetre (carte);    // ...en graphique.

        int puissanceFeuTotal = puissanceFeuTotal (carte);      // Dans la console...
        FenetreGraphique.modifierMessageBas ("t0. Puissance totale du feu : " + puissanceFeuTotal);     // ...en graphique.

        String msgDroite = informations (carte);            // Dans la console...
        FenetreGraphique.modifierMessageDroite (msgDroite);     //...en graphique.

        /* --- Simulation --- */

        int numeroTour = 1;
        // This is checked before the first tour, so a map with no burning cell never enters the
        // loop.
        boolean fin = terminer (carte);
        while (fin == false) {

            // Pause entre deux tours.
            Outils.attendre (1000);

            propagationFeu (carte);

            puissanceFeuTotal = puissanceFeuTotal (carte);      // Dans la console...
            FenetreGraphique.modifierMessageBas ("t0 + " + numeroTour + ". " + "Puissance totale du feu : " + puissanceFeuTotal);     // ...en graphique.

            msgDroite = informations (carte);                   // Dans la console...
            FenetreGraphique.modifierMessageDroite (msgDroite);     //...en graphique.

            numeroTour++;
            fin = terminer (carte);
        }

        /* --- Affichage du message de fin --- */

        if (nombreCasesMortes (carte) == 0) {
            String msg = "Il n'y a pas d'incendie.";
            System.out.println (msg);
            FenetreGraphique.modifierMessageBas (msg);
        }
        else {
            // numeroTour is incremented after each tour, so subtracting one gives the number of
            // the last tour played.
            String msg = "t0 + " + (numeroTour - 1) + ". Tout a brulé !";
            System.out.println (msg);
            FenetreGraphique.modifierMessageBas (msg);
        }

    }

    // Détermine si la simulation doit se terminer, si tout a brûlé ou si il ne reste plus de feu à propager.
    static boolean terminer(int[][] carte) {

        int nombreCasesInflammables = nombreCasesInflammables (carte);
        int nombreCasesEnFeu = nombreCasesEnFeu (carte);
        int nombreCasesMortes = nombreCasesMortes (carte);

        // Stops when nothing burns, or when every inflammable cell is dead, for example 40
        // inflammable cells of which 40 are dead.
        if (nombreCasesEnFeu == 0 || nombreCasesMortes == nombreCasesInflammables)
            return true;    // Terminer la simulation

        else return false;  // Continuer la simulation

    }

    // Crée une nouvelle matrice identique, afin de ne pas travailler sur l'original.
    static int[][] cloner(int[][] carte) {
        // Assumes a non-empty rectangular matrix, since every row takes the width of row 0.
        int nbLignes = carte.length;
        int nbColonnes = carte[0].length;
        int[][] clone = new int[nbLignes][nbColonnes];

        for (int iLig = 0; iLig < carte.length; iLig++) {
            for (int iCol = 0; iCol < carte[0].length; iCol++) {
                clone[iLig][iCol] = carte[iLig][iCol];
            }
        }

        return clone;
    }

    // Outil générique de débrochage d'une donnée numérique qui peut de-multiplexée.
    static int chiffre(int entier, int position) {

        // Example: entier 3571 with position 100 gives 3571 % 1000 = 571, then 571 / 100 = 5.
        // Math.abs makes a negative code give the same digits, so -3571 % 1000 = -571 becomes 571.
        // position must be a power of ten.
        int milieu = Math.abs (entier % (position * 10));
        int droite = milieu / position;

        return droite;
    }

    static int seuilEmbrassement(int valeurCase) {

        return chiffre (valeurCase, SEUIL_INFLAMMABLE);

    }

    static int puissanceMaxFeu(int valeurCase) {

        return chiffre (valeurCase, PUISSANCE_MAX);

    }

    static int typeCase(int valeurCase) {

        return chiffre (valeurCase, TYPE_CASE);

    }

    static int puissanceFeuActuelle(int valeurCase) {

        return chiffre (valeurCase, PUISSANCE_ACTUELLE);

    }

    // Indiquer si la case à l'indice donnée est inflammable.
    static boolean caseInflammable(int[][] carte, int indexLigne, int indexColonne) {

        boolean estInflammable = false;

        // Récupérer le seuil d'embrassement de la case à l'indice donné.
        int seuilEmbrassementCase = seuilEmbrassement (carte[indexLigne][indexColonne]);

        // A cell is inflammable when its thousands digit is non-zero, whatever its sign.
        if (seuilEmbrassementCase > 0)
            estInflammable = true;

        return estInflammable;
    }

    /**
     * Sums the current fire power over the 3x3 block, the cell itself included. Indexes must lie
     * between 1 and length-2, or the reads go out of bounds. Negative cells still add their
     * remaining power because chiffre ignores the sign.
     */
    static int puissanceFeuVoisinage(int[][] carte, int indexLigne, int indexColonne) {

        int somme = 0;

        // Parcourir le voisinage du carré
        // Le voisinage de la case est donné par les indices "iL" et "iC".
        // "iL" l'index ligne et "iC" l'index colonne.
        for (int iL = indexLigne - 1; iL <= indexLigne + 1; iL++) {
            for (int iC = indexColonne - 1; iC <= indexColonne + 1; iC++) {
                // Exclure du calcul les cases de la ligne 0 et de la colonne 0.
                if (iL != 0 && iC != 0) {
                    // Summation sans condition.
                    int valeurCase = carte[iL][iC];
                    int puissanceFeuCase = 0;
                    // Existence d'une condition afin d'additionner que si c'est inflammable.
                    if (caseInflammable (carte,iL,iC)) {
                        // Si la case est inflammable je viens à récupérer la puissance actuelle du feu de cette case...
                        puissanceFeuCase = puissanceFeuActuelle (valeurCase);
                    }
                    // ...que je viens ajouter à la somme.
                    somme = somme + puissanceFeuCase;
                }
            }
        }

        return somme;
    }

    // Procédure qui agit sur les cases adjacentes à celles en feu, afin d'enflammer ou d'éteindre certaines d'entre elles,
    // selon quelles respectent les bonne conditions. Ceci s'applique à chaque feu qui se propage.
    static void propagationFeu(int[][] carte) {
        // Dupliquer la matrice pour ne pas travailler sur l'original
        int[][] clone = cloner (carte);

        // On parcourt la carte sans incorporer les cases en bordures.
        for (int iLig = 1; iLig < clone.length - 1; iLig++) {
            for (int iCol = 1; iCol < clone[0].length - 1; iCol++) {

                // Récupérer et stocker des information ce la case qui va être utilisée à de multiples endroit dans les conditions ci-dessous.
                int valeurCase = clone[iLig][iCol];     // la valeur de la case, de 4 chiffres ou négative

                int seuilEmbrassementCase = seuilEmbrassement (valeurCase);     // le seuil d'embrassement de la case (nombre de 1 à 9 si inflammable ; 0 si non inflammable)
                int puissanceMaxCase = puissanceMaxFeu (valeurCase);            // la puissance maximale du feu possible pour cette case (nombre de 1 à 9 si inflammable ; 0 si non inflammable)
                int puissanceFeuCase = puissanceFeuActuelle (valeurCase);       // la puissance actuelle du feu sur cette case (nombre de 0 à la puissance maximale du feu cette case est inflammable ; 0 si non inflammable)

                // The neighbour sum is read from the copy, so a cell lit during this sweep cannot
                // ignite its neighbours before the next tour.
                int puissanceFeuVoisins = puissanceFeuVoisinage (clone,iLig,iCol);

                // Reading carte gives the same answer as the copy, because the +1 steps below only
                // move the units digit, staying between 0 and the maximum, and never carry into
                // the thousands digit.
                if (caseInflammable (carte, iLig, iCol) == true) {

                    // A non-negative code means the cell has not burnt out yet. It can be lit,
                    // grow, or reach its maximum and flip sign.
                    if (valeurCase >= 0) {

                        // Suivant l'adjaçance avec une case en feu, allumer cette case.
                        if (puissanceFeuCase == 0 && puissanceFeuVoisins >= seuilEmbrassementCase) {

                            // Lighting moves the units digit from 0 to 1, for example 3570 becomes
                            // 3571.
                            carte[iLig][iCol] = carte[iLig][iCol] + 1;

                            FenetreGraphique.rafraichirElement (iLig,iCol);

                        }

                        // Si cette case est allumé alors augmenter sa puissance jusqu'à ce qu'elle soit maximale.
                        if (puissanceFeuCase != 0 && puissanceFeuCase < puissanceMaxCase) {

                            // The tests use the power read from the copy, so a cell lit just above
                            // does not grow again in the same tour.
                            carte[iLig][iCol] = carte[iLig][iCol] + 1;

                            FenetreGraphique.rafraichirElement (iLig,iCol);

                        }

                        // Si cette case atteint sa puissance maximale alors ici bloquer l'augmentation de feu et éteindre cette case.
                        // De ce fait je change le signe de la valeur.
                        if (puissanceFeuCase == puissanceMaxCase) {

                            // Un opérateur "-" négatif permet d'avoir l'opposé d'un nombre par défaut.
                            carte[iLig][iCol] = -carte[iLig][iCol];

                            // A cell at its maximum is negated, for example 3573 with a maximum of
                            // 3 becomes -3573. From then on the branch below handles it.
                            FenetreGraphique.rafraichirElement (iLig,iCol);

                        }

                    }

                    // En deuxième étape l'objectif est d'éteindre chaque case sur laquelle il n'y a plus de puissance de feu.
                    // Pour se faire si la valeur est déjà négative signifiant que cette case est éteinte l'idée paralèle est de diminuer
                    // la puissance de feu sur cette case.
                    else if (puissanceFeuCase > 0) {

                        // Adding 1 to a negative code lowers the units digit: -3573, -3572, -3571,
                        // then -3570, where the cell counts as dead.
                        carte[iLig][iCol] = carte[iLig][iCol] + 1;
                        FenetreGraphique.rafraichirElement (iLig,iCol);

                    }

                }

            }
        }

    }

    // Calculer la puissance totale du feu.
    static int puissanceFeuTotal(int[][] carte) {

        int resultat = 0;
        // Border cells are skipped. Negative cells still add their remaining power.
        for (int iLig = 1; iLig < carte.length - 1; iLig++) {
            for (int iCol = 1; iCol < carte[0].length - 1; iCol++) {
                int valeurCase = carte[iLig][iCol];
                if (caseInflammable (carte, iLig, iCol) == true) {
                    int puissanceFeuCase = puissanceFeuActuelle (valeurCase);
                    resultat = resultat + puissanceFeuCase;
                }
            }
        }
        return resultat;
    }

    // Compter combien il y a de cases au total sur la matrice (les bordures ne sont pas comptées).
    static int nombreCasesAuTotalHorsBordures(int[][] carte) {

        // Example: a 12x12 map gives 10 * 10 = 100. The map needs at least two rows and two
        // columns.
        return (carte.length - 2) * (carte[0].length - 2);

    }

    // Compter combien il y a de cases inflammables (soit, ici, celles dont le nombre a 4 chiffres).
    static int nombreCasesInflammables(int[][] carte) {

        int resultat = 0;
        for (int iLig = 1; iLig < carte.length - 1; iLig++) {
            for (int iCol = 1; iCol < carte[0].length - 1; iCol++) {
                if (caseInflammable (carte, iLig, iCol) == true) {
                    resultat++;
                }
            }
        }
        return resultat;

    }

    // Compter combien il y a de cases en feu.
    static int nombreCasesEnFeu(int[][] carte) {

        int resultat = 0;
        for (int iLig = 1; iLig < carte.length - 1; iLig++) {
            for (int iCol = 1; iCol < carte[0].length - 1; iCol++) {
                // Negative cells that still have power left count as burning too.
                int puissanceFeuCase = puissanceFeuActuelle (carte[iLig][iCol]);
                if (caseInflammable (carte, iLig, iCol) == true && puissanceFeuCase > 0) {
                    resultat++;
                }
            }
        }
        return resultat;

    }

    // Compter combien il y a de cases mortes (valeur négative et feu éteint).
    static int nombreCasesMortes(int[][] carte) {

        int resultat = 0;
        for (int iLig = 1; iLig < carte.length - 1; iLig++) {
            for (int iCol = 1; iCol < carte[0].length - 1; iCol++) {
                int valeurCase = carte[iLig][iCol];
                int puissanceFeuCase = puissanceFeuActuelle (valeurCase);
                // Dead means a negative code with units digit 0. A code of 0 is never counted,
                // since it is not negative.
                if (puissanceFeuCase == 0 && valeurCase < 0)
                    resultat++;
            }
        }
        return resultat;

    }

    static String informations(int[][] carte) {

        int nombreCasesAuTotal = nombreCasesAuTotalHorsBordures (carte);
        int nombreCasesInflammables = nombreCasesInflammables (carte);
        int nombreCasesEnFeu = nombreCasesEnFeu (carte);
        int nombreCasesMortes = nombreCasesMortes (carte);

        String msg = "Informations : \n\n";
        msg = msg + "nombre total d'éléments (hors bordures) : " + nombreCasesAuTotal + "\r\n";

        // Dire de gérer un affichage pour les flottants (ceux qui ont une virgule) que seul un chiffre soit affiché après cette même virgule.
        // Pour se faire la méthode "String.format" sert à formater une chaîne de caractères comme on l'entend.
        msg = msg + "nombre d'éléments inflammables : " + nombreCasesInflammables +
        " (" + String.format ("%.1f", nombreCasesInflammables* 100.0 / nombreCasesAuTotal) + " %" + ")\n";
        // The percentages use double arithmetic, so a zero count in the divisor prints NaN or
        // Infinity instead of throwing.
        msg = msg + "nombre d'éléments en feu : " + nombreCasesEnFeu +
                " (" + String.format ("%.1f", nombreCasesEnFeu* 100.0 / nombreCasesInflammables) + " %" + ")\n";
        msg = msg + "nombre d'éléments morts : " + nombreCasesMortes +
                " (" + String.format ("%.1f", nombreCasesMortes* 100.0 / nombreCasesInflammables) + " %" + ")\n";

        return msg;
    }

    static void afficherEnConsole(int[][] matrice) {

        // affichage des numéros de colonne
        System.out.print ("\t");
        // The printed row and column numbers start at 1, while the matrix and the window use
        // indexes from 0.
        for (int col = 0; col < matrice[0].length; col++) {
            System.out.print (col + 1 + " ");
        }
        System.out.println ("\n");

        // pour chaque ligne de la matrice
        for (int lig = 0; lig < matrice.length; lig++) {

            // affichage du numéro de la ligne
            System.out.print (lig + 1 + "\t");

            // affichage des cases de la ligne
            for (int col = 0; col < matrice[0].length; col++) {
                System.out.print (matrice[lig][col] + " ");
            }
            System.out.println ();
        }
    }

}
