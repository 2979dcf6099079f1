package app.listener;

/**
 * Told the click URL, status and id of a tapped mission.
 */
public interface MissionActionListener {

	public void onMissionClick(String url, int missionStatus, int missionId);

}
