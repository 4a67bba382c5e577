/*
 * Gives an EntitySoldier an AI task that now and then sends it toward a spawn point or control
 * point, chosen by game mode. The start check passes a 1-in-50 roll in every mode. It then picks a
 * random target and stores it on the soldier with a small random offset. It also flags the soldier
 * as moving to base and may add a follow-range modifier. The start method then asks the navigator
 * to path to the stored point, and the task continues while the navigator's done check is false.
 */
package ww2.entity;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;

import ww2.WWIIServerTicker;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;

public class EntityAIMoveTowardsBase extends EntityAIBase
{
    private EntitySoldier entity;
    private double xPosition;
    private double yPosition;
    private double zPosition;
    private double speed;

    public EntityAIMoveTowardsBase(EntityCreature par1EntityCreature, double par3)
    {
        // The cast is unconditional, so passing any creature that is not an EntitySoldier throws
        // ClassCastException.
        this.entity = (EntitySoldier)par1EntityCreature;
        this.speed = par3;
        this.func_75248_a(72);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	EntitySoldier entityCreature = entity;
    	// A fresh Random is made on each call; it drives both the 1-in-50 roll and the choice
    	// among candidate points.
    	Random g = new Random();
	    // While this value on the soldier is non-null the task never starts.
	    if (entityCreature.func_70638_az() != null)
	
		{
	
		return false;
	
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") && g.nextInt(50) == 0 && entityCreature.movingToBase() != 1)
		{
	    // Side 1 uses the axis spawn list; any other side value uses the ally list.
	    ArrayList<Position> points= entityCreature.getSide() == 1 ? WWIIDataHandler.axisSpawns : WWIIDataHandler.allySpawns;
	    if(!points.isEmpty() && entityCreature.func_70661_as().func_75505_d() == null)
	    {
	    	entity.setInterest(500);
	    Position p= points.get(g.nextInt(points.size()));
	    // Distance is Manhattan, not Euclidean: a soldier at (0,64,0) and a point at (60,64,10)
	    // gives 60+0+10 = 70.
	    double distance=Math.abs(entityCreature.field_70165_t-p.x)+Math.abs(entityCreature.field_70163_u-p.y)+Math.abs(entityCreature.field_70161_v-p.z);
	
		// Points within 10 blocks are refused, so a soldier already near its base is not sent
		// again.
		if (distance <= 10) return false;
		
		if(entityCreature.func_70661_as().func_75505_d() != null && pathSame(p.x,p.y,p.z)) return false;
	
		// x and z get getRand(5) added so soldiers spread around the point, while y is taken as
		// is.
		entityCreature.setX((float) (p.x+entityCreature.getRand(5)));
		entityCreature.setY((float)p.y);
		entityCreature.setZ((float) (p.z+entityCreature.getRand(5)));
		entityCreature.setMovingToBase(1);
		// The modifier keyed by followRange is added at most once and only for far targets: at
		// distance 70 its amount is 70-50+5 = 25.
		if(entityCreature.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111127_a(entityCreature.followRange)==null )
		{
			if(distance>55)
			{
			entityCreature.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(new AttributeModifier(entityCreature.followRange, "rangeMod", distance-50+5, 0));
			}
		    
		}
		// Set here and cleared in the start method, so it is true only between a successful check
		// and the start.
		this.entity.movingToBase=true;
		return true;
	    }
	    }
		
		else if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault"))
		{
		if(g.nextInt(50) == 0)
		{
	    
	    // Assault always targets the next control points of the defending side, whatever the
	    // soldier's own side is.
	    ArrayList<WW2Base> points= WWIIServerTicker.getNextCP(WWIIDataHandler.getDefendingSide());
	    if(!points.isEmpty())
	    {
	    	entity.setInterest(500);
	    WW2Base p= points.get(g.nextInt(points.size()));
	    double distance=Math.abs(entityCreature.field_70165_t-p.position.x)+Math.abs(entityCreature.field_70163_u-p.position.y)+Math.abs(entityCreature.field_70161_v-p.position.z);

	    if (distance <= 10) return false;
	    // pathSame is only reached when a current path exists, because it reads that path without
	    // a null check.
	    if(entityCreature.func_70661_as().func_75505_d() != null && pathSame(p.position.x,p.position.y,p.position.z)) return false;
	    entityCreature.setX((float) (p.position.x+entityCreature.getRand(5)));
	    entityCreature.setY((float)p.position.y);
	    entityCreature.setZ((float) (p.position.z+entityCreature.getRand(5)));
	    entityCreature.setMovingToBase(1);
	    if(entityCreature.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111127_a(entityCreature.followRange)==null )
  	     {
  	    	  if(distance>55)
  	    	  {
  	    		entityCreature.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(new AttributeModifier(entityCreature.followRange, "rangeMod", distance-50+5, 0));
  	    	  }
  	    }
	    this.entity.movingToBase=true;
	    return true;
	    	
	    }
		}
		}
		else if (WWIIDataHandler.gameType.equalsIgnoreCase("Engagement") && g.nextInt(50) == 0)
	
		{
	    // A soldier whose getDefending() is 0 uses its own side; otherwise it uses the other side
	    // (1 becomes 2, anything else becomes 1). The arrival threshold here is 7 rather than 10.
	    ArrayList<WW2Base> points= WWIIServerTicker.getNextCP(entityCreature.getDefending()==0? entityCreature.getSide() : entityCreature.getSide()==1 ? 2 : 1);
	    if(!points.isEmpty())
	    {
	    	entity.setInterest(500);
	    WW2Base p= points.get(g.nextInt(points.size()));
	
	    double distance=Math.abs(entityCreature.field_70165_t-p.position.x)+Math.abs(entityCreature.field_70163_u-p.position.y)+Math.abs(entityCreature.field_70161_v-p.position.z);
	
		if (distance <= 7) return false;
		
		if(entityCreature.func_70661_as().func_75505_d() != null && pathSame(p.position.x,p.position.y,p.position.z)) return false;
	
		entityCreature.setX((float) (p.position.x+entityCreature.getRand(5)));
		entityCreature.setY((float)p.position.y);
		entityCreature.setZ((float) (p.position.z+entityCreature.getRand(5)));
		entityCreature.setMovingToBase(1);
		if(entityCreature.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111127_a(entityCreature.followRange)==null )
		{
			if(distance>55)
			{
			entityCreature.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(new AttributeModifier(entityCreature.followRange, "rangeMod", distance-50+5, 0));
			}
		    
		}
		this.entity.movingToBase=true;
		return true;
	    	
	    }
	    }
		
		
		return false;
    }

	public boolean pathSame(double x, double y, double z) {
		EntitySoldier entityCreature = entity;
		return isCloseTo(entityCreature.func_70661_as().func_75505_d().func_75870_c().field_75839_a,x) && isCloseTo(entityCreature.func_70661_as().func_75505_d().func_75870_c().field_75837_b,y) && isCloseTo(entityCreature.func_70661_as().func_75505_d().func_75870_c().field_75838_c,z);
	}

	public boolean isCloseTo(float f, double d) {
		// This is an open interval of ±5: f=103 against d=100 is close, but f=105 is not.
		return f>d-5 && f<d+5;
	}

	/**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        return !this.entity.func_70661_as().func_75500_f();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
    	this.entity.movingToBase=false;
    	// Paths to the point stored on the soldier by the start check, so the random offset chosen
    	// there is kept.
    	entity.func_70661_as().func_75492_a((double) entity.getX(), (double) entity.getY(), (double) entity.getZ(), entity.getSide() == WWIIDataHandler.attackingSide || !WWIIDataHandler.gameType.equalsIgnoreCase("Assault") ? 1 : 1);

    }
}
