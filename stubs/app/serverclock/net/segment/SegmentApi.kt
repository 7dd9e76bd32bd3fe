// Stand-in for the cloud SDK's client profile (the AI face service can't be had).
package app.serverclock.net.segment

class SegmentApi
