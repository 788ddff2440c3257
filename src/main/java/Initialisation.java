import java.awt.Image;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/** Initialisation matrice graphique et fichier CSV. */
public class Initialisation
{
	/** Interdire le constructeur de la classe. */
	private Initialisation()
	{
	}
	
	public static Hashtable<Character, Integer> legendeFichierMatrice = null;
	public static Hashtable<Integer, Character> legendeFichierMatrice_inverse = null;
	public static Hashtable<Integer, Image> legendeMatriceFenetre = null;
	
	/** Chargement de la légende à partir du fichier indiqué dans le fichier 'Configuration.java'. */
	public static void chargerLegende()
	{
		// The legend loads only once; later calls keep the first one, even if the file has
		// changed.
		if((legendeFichierMatrice == null) && (legendeMatriceFenetre == null))
		{
			legendeFichierMatrice = new Hashtable<Character, Integer>();
			legendeFichierMatrice_inverse = new Hashtable<Integer, Character>();
			legendeMatriceFenetre = new Hashtable<Integer, Image>();
			
			try
			{
				FileReader fr = new FileReader(Configuration.LEGENDE_FICHIER_CSV);
				BufferedReader br = new BufferedReader(fr);
				String ligne = null;
				
				boolean premiereLigne = true;
				
				// An empty file leaves three empty tables and raises no error.
				while((ligne = br.readLine()) != null)
				{
					// Les lignes d'en-tête en début de fichier sont ignorées
					if(premiereLigne)
					{
						// Only lines starting with "lettre" before the first data line are
						// skipped. After that, such a line is parsed as data.
						if(ligne.startsWith("lettre"))
						{
							continue;
						}
						else
							premiereLigne = false;
					}
						
					// String.split treats the separator as a regular expression and drops trailing
					// empty fields, so a line ending with an empty third field counts as 2 fields.
					String [] data = ligne.split(Configuration.LEGENDE_SEPARATEUR);
					
					if(data.length != 3)
					{
						throw new LegendeException
						(
							"Chaque ligne doit contenir 3 champs."
						);
					}
					
					if(data[0].length() != 1)
					{
						throw new LegendeException
						(
							"Le 1er champ de chaque ligne doit être exactement une lettre."
						);
					}
					
					char c = data[0].charAt(0);
					// parseInt accepts a sign but no spaces, so " 3" fails with
					// NumberFormatException.
					int e = Integer.parseInt(data[1]);
					
					if(legendeFichierMatrice.containsKey(c))
					{
						throw new LegendeException
						(
							"La lettre '" + c + "' est présente plusieurs fois."
						);
					}
					
					legendeFichierMatrice.put(c, e);
					
					// When a duplicate integer is found the letter is already stored, but the
					// program stops anyway.
					if(legendeFichierMatrice_inverse.containsKey(e))
					{
						throw new LegendeException
						(
							"L'entier " + e + " est présent plusieurs fois."
						);
					}
					
					legendeFichierMatrice_inverse.put(e, c);
					
					// La vérification de l'existence du fichier ne permet pas d'arrêter l'application,
					// le message d'erreur est émis si le fichier n'existe pas.
					if(!(new File(data[2])).exists())
					{
						// A missing image only warns, and the entry is still added.
						String msgImage = "Le 3e champ de chaque ligne doit correspondre à un fichier existant. ";
						msgImage += "\nLe fichier '" + data[2] + "' n'est pas valide.";
						System.err.println("Warning dans la légende.");
						System.err.println(msgImage);
					}
					
					legendeMatriceFenetre.put(Integer.parseInt(data[1]), (new ImageIcon(data[2])).getImage());
				}
				br.close();
			}
			catch(LegendeException e)
			{
				System.err.println("Erreur dans la légende.");
				System.err.println(e.getMessage());
				System.exit(0);
			}
			catch(FileNotFoundException e)
			{
				System.err.println("Erreur dans la légende.");
				System.err.println(e.getMessage());
				System.err.println("--> (re)voir le fichier 'Configuration.java'");
				System.exit(0);
			}
			catch(IndexOutOfBoundsException e)
			{
				System.err.println("Erreur dans la légende.");
				System.err.println(e.getMessage());
				System.exit(0);
			}
			catch(NumberFormatException e)
			{
				System.err.println("Erreur dans la légende.");
				System.err.println("Le 2nd champ de chaque ligne doit être un entier (positif ou négatif).");
				System.err.println(e.getMessage());
				System.exit(0);
			}
			catch(Exception e)
			{
				System.err.println(e.getMessage());
				System.exit(0);
			}
		}
	}
}
