/*
 * Final subtype of ZoneRulesBase that adds no members and inherits all its behaviour.
 */
package ads.zone;

import zone.ZoneRulesBase;

public final class SecondaryZoneRules extends ZoneRulesBase {}
