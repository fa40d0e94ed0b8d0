package by.lanvinex.pluginforgery.api.economy;

/**
 * Outcome of a money-moving or bank call, independent of the backend's own response type.
 */
public class ForgeryEconomyResponse {
	public final double amount;
	public final double balance;
	public final ResponseType type;
	public final String errorMessage;
	
	public ForgeryEconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
		this.amount = amount;
		this.balance = balance;
		this.type = type;
		this.errorMessage = errorMessage;
	}
	
	/**
	 * NOT_IMPLEMENTED marks calls the backend does not offer, such as banks, apart from a refused
	 * FAILURE.
	 */
	public enum ResponseType {
		SUCCESS, FAILURE, NOT_IMPLEMENTED
	}
}
