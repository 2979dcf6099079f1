/*
 * Receives one recorded value with its timestamp, tag and BigDecimal amount.
 */
package app.listener;

import java.math.BigDecimal;

public interface RecordListener {

    void onRecord(long time, String tag, BigDecimal value);
}
