/*
 * Names the three rule kinds an IgnoreRuleEntity can carry.
 */
package app.db.model;

public enum IgnoreRuleType {
    FILE, FOLDER, FILE_ALLOW
}
