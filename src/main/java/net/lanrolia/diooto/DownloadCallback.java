package net.lanrolia.diooto;

/**
 * Lets the download button be tapped again once its picture has been fetched.
 */
class DownloadCallback implements ImageFragment.OnDownloadListener {

    final DownloadClickListener listener;

    DownloadCallback(DownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDownloaded() {
        listener.fragment.downloadButton.setClickable(true);
    }
}
