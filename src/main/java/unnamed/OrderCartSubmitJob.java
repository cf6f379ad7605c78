package unnamed;

/**
 * Posted when the cart's order is submitted: sends it on a worker thread.
 */
final class OrderCartSubmitJob implements Runnable {
	final OrderCartSubmitClickListener listener;

	OrderCartSubmitJob(OrderCartSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new OrderCartSubmitRunnable(this)).start();
	}
}
