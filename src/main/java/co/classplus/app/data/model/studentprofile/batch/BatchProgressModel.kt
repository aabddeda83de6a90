/*
 * Holds a batch's id, name, integer progress and title as read-only values.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(val batchId: Int, val batchName: String, val progress: Int, val title: String)
