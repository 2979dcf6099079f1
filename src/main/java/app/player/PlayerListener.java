/*
 * Player contract: PlayerEvents callbacks for size, end, ready, buffering, error and volume; a
 * PlayerType enum with one constant; and a static holder for one shared instance.
 */
package app.player;

public interface PlayerListener {


	interface PlayerEvents {

		/** 视频尺寸改变 */
		void onVideoSizeChanged(int width, int height);

		/** 播放完毕 */
		void onPlaybackEnded();

		/**
		 * 准备播放
		 */
		void onReady();

		/** 缓冲中 */
		void onBuffering();

		/** 播放出错 */
		void onPlayerError();

		void onVolumeChanged();

	}


	enum PlayerType {


  EXOPlayer
    }
	
	class InstanceHolder {
        
		public static PlayerListener instance;

	}

}
