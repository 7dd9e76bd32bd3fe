// Stand-in for the cloud SDK's credential pair (the AI face service can't be had).
package app.serverclock.net.auth

class Credentials(val secretId: String, val secretKey: String)
