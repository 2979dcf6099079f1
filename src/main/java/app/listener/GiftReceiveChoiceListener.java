package app.listener;

/**
 * The gift dialog's two answers: download the game and receive the gift, or receive only.
 */
public interface GiftReceiveChoiceListener {

	void onDownloadAndReceive();

	void onReceiveOnly();
}
