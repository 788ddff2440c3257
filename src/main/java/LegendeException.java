/*package*/ class LegendeException
	extends Exception
{
	/**
	 * Carries only a message, passed unchanged to Exception.
	 */
	public LegendeException(String message)
	{
		super(message);
	}
}
