import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

/** Chargement du fichier matrice (.map), sauvegarde de la matrice (.map), autres... */
public class Outils
{
	/** Interdire le constructeur de la classe. */
	private Outils()
	{
	}
	
	/** Chargement de la matrice à partir du nom de fichier.
	  * Pour les données d'un fichier matrice, la présence d'une légende est obligatoire.
	  *
	  * Le fichier matrice comporte :
	  * <ul>
	  * <li> 1ère ligne indiquant le nombre de ligne(s) suivi du nombre de colonne(s)
	  * <li> les lignes suivantes correspondent aux valeurs de la matrice
	  * </ul>
	  *
	  * @param nomFichier nom du fichier qui contient la matrice.
	  *
	  * @return la matrice chargée si elle est compatible avec la légende,
	  * sinon affichage d'une erreur et arrêt du programme.
	  */
	public static int [][] chargerCarte(String nomFichier)
	{
		// Réservation de la matrice
		int [][] tab2D = null;
		
		// Chargement de la légende
		Initialisation.chargerLegende();
		
		try
		{
			FileReader fr = new FileReader(nomFichier);
			BufferedReader br = new BufferedReader(fr);
			int nbLignes = -1;
			int nbColonnes = -1;
			String ligne = null;
			
			// The first line must be "rows cols" with exactly one space. An empty file skips this
			// and returns null.
			if((ligne = br.readLine()) != null)
			{
				String [] data = ligne.split(" ");
				nbLignes = Integer.parseInt(data[0]);
				nbColonnes = Integer.parseInt(data[1]);
				tab2D = new int [nbLignes][nbColonnes];
			}
			
			int iLig = 0;
		
			// Lines beyond 'nbLignes', and lines shorter than 'nbColonnes' (blank trailing line
			// included), raise IndexOutOfBoundsException. Missing lines leave their rows at 0
			// without error, and characters past 'nbColonnes' are ignored.
			while((ligne = br.readLine()) != null)
			{
				for(int iCol = 0; iCol < nbColonnes; iCol++)
				{
					char lettre = ligne.charAt(iCol);
					
					if(!Initialisation.legendeFichierMatrice.containsKey(lettre))
					{
						throw new Exception
						(
							"Lettre '" + lettre + "' inconnue dans la légende."
						);
					}
					
					// Each character is a legend letter stored as its integer. For example, with
					// 'm' mapped to 1, the line "mm" gives {1, 1}.
					tab2D[iLig][iCol] = Initialisation.legendeFichierMatrice.get(lettre);
				}
				
				iLig++;
			}
			
			br.close();
		}
		catch(FileNotFoundException e)
		{
			System.err.println("Erreur dans le fichier carte.");
			System.err.println("Nom de fichier '" + nomFichier + "' inconnu.");
			System.exit(0);
		}
		catch(IndexOutOfBoundsException e)
		{
			System.err.println("Erreur dans le fichier carte.");
			System.err.println("Nombre de lignes ou de colonnes non valide.");
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Erreur dans le fichier carte.");
			System.err.println(e.getMessage());
			System.exit(0);
		}
		
		return tab2D;
	}
	
	/** Sauvegarde de la matrice en fichier texte.
	  *
	  * Le fichier matrice comporte :
	  * <ul>
	  * <li> 1ère ligne indiquant le nombre de ligne(s) suivi du nombre de colonne(s)
	  * <li> les lignes suivantes correspondent aux valeurs de la matrice
	  * </ul>
	  *
	  * @param tab2D matrice d'entier à sauvegarder.
	  * @param nomFichier nom du fichier qui contient la matrice.
	  *
	  * @exception Affichage d'une erreur et arrêt du programme si la matrice en entrée
	  * n'est pas compatible avec la légende.
	  */
	public static void enregistrerCarte(int [][] tab2D, String nomFichier)
	{
		try
		{
			int nbLignes = tab2D.length;
			// Every row is written with the width of row 0.
			int nbColonnes = tab2D[0].length;
			
			// The file is created, or emptied, before any value is checked.
			BufferedWriter bw = new BufferedWriter(new FileWriter(nomFichier));
			String ligne = Integer.toString(nbLignes) + " " + Integer.toString(nbColonnes);
			bw.write(ligne + "\n");
			
			for(int lig = 0; lig < tab2D.length; lig++)
			{
				for(int col = 0; col < tab2D[0].length; col++)
				{
					int valeur = tab2D[lig][col];
					
					// The legend must already be loaded, as 'chargerCarte' does.
					if(!Initialisation.legendeFichierMatrice_inverse.containsKey(valeur))
					{
						throw new Exception
						(
							"L'entier " + valeur + " n'est pas présent dans la légende."
						);
					}
					
					// The Character is unboxed and widened to int, so write(int) outputs that
					// single character.
					bw.write(Initialisation.legendeFichierMatrice_inverse.get(valeur));
				}
				
				bw.write("\n");
			}
			
			bw.close();
		}
		catch(IOException e)
		{
			System.err.println("Erreur dans le fichier carte.");
			System.err.println(e.getMessage());
			System.exit(0);
		}
		catch(Exception e)
		{
			System.err.println("Erreur dans la matrice.");
			System.err.println(e.getMessage());
			System.exit(0);
		}
	}
	
	// Valeur aléatoire
	
	/** Initialisation d'un générateur de valeurs aléatoires. */
	private static Random rand = new Random();
	
	/** Retourner une valeur comprise entre 0.0 et 1.0 (exclus) suivant une loi uniforme. */
	public static double reelAleatoire()
	{
		return rand.nextDouble();
	}
	
	/** Retourner un entier compris dans l'intervalle [min, max].
	  * Chaque valeur a la même probabilité d'apparaître.
	  */
	public static int entierAleatoire(int min, int max)
	{
		// nextInt needs a positive bound, so min must not exceed max, and a range wider than int
		// overflows. For example, min 1 and max 6 give nextInt(6)+1, from 1 to 6.
		return rand.nextInt(max - min + 1) + min;
	}
	
	// Autre
	
	/** Attendre, faire une pause. */
	public static void attendre(int millisecondes)
	{
		// Zero or negative durations return at once.
		if(millisecondes > 0)
		{
			try
			{
				// An interruption ends the pause early; sleep clears the interrupt flag and it is
				// not restored.
				Thread.sleep(millisecondes);
			}
			catch (InterruptedException e)
			{
			}
		}
	}
}
