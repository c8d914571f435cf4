package upload

/**
 * A screen that shows video uploads; MainActivity keeps the one set last and hands it the upload
 * result (MainActivityCallback case 0).
 */
interface OnVideoUploadListener
