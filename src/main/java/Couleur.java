/**
 * Highlight colours that Case.faireContour maps to AWT colours.
 */
public enum Couleur {

    ROUGE,
    VERT,
    JAUNE,
    BLEU,
    VIOLET,
    CYAN,
    ORANGE,
    ROSE,
    BLANC,
    NOIR

}
