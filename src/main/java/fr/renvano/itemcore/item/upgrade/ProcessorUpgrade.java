package fr.renvano.itemcore.item.upgrade;

/**
 * Types d'upgrades disponibles pour les processeurs
 */
public enum ProcessorUpgrade {
    // Upgrades
    SPEED(UpgradeType.SPEED, new int[]{2, 3, 4, 5}),
    /**
     * Tiers are 1-based: tier n reads array index n-1.
     */
    PRODUCTION(UpgradeType.PRODUCTION, new int[]{2, 3, 4, 5}),
    OUTPUT(UpgradeType.OUTPUT, new int[]{2, 4, 8, 32}),
    VOID(UpgradeType.VOID, new int[]{1}), // Single tier for void
    
    ;
    
    public enum UpgradeType {
        SPEED, PRODUCTION, OUTPUT, VOID
    }
    
    private final UpgradeType type;
    private final int[] tiers;
    
    ProcessorUpgrade(UpgradeType type, int[] tiers) {
        this.type = type;
        this.tiers = tiers;
    }
    
    public UpgradeType getType() {
        return type;
    }
    
    /**
     * Obtenir le multiplicateur/valeur pour un tier donné
     */
    public int getTierValue(int tier) {
        // Out-of-range tiers return 1: getTierValue(0) is 1, and getTierValue(2) on OUTPUT is 4.
        if (tier < 1 || tier > tiers.length) return 1;
        return tiers[tier - 1];
    }
    
    /**
     * Obtenir le nombre de tiers disponibles
     */
    public int getMaxTier() {
        // Equals the array length, so VOID has a maximum of 1.
        return tiers.length;
    }
}
